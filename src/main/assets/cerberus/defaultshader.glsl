uniform sampler2D ColorTexture;

vec4 shade(){
	return texture2D(ColorTexture,texcoord0)*color;
}
