#ifdef GL_ES
precision mediump float;
#endif

varying vec2 texcoord0;
varying vec4 color;

//@vertex

attribute vec4 Position;
attribute vec2 Texcoord0;
attribute vec4 Tangent;
attribute vec4 Color;

uniform mat4 ModelViewProjectionMatrix;

void main(){
	texcoord0=Texcoord0;
	color=Color;
	gl_Position=ModelViewProjectionMatrix*Position;
}

//@fragment

${SHADER}

void main(){
	gl_FragColor=shade();
}
