uniform sampler2D ColorTexture;
uniform sampler2D Mask;
uniform float Threshold;
uniform float Sharpness;

vec4 shade(){
	float m=clamp((texture2D(Mask,texcoord0).r-Threshold)/Sharpness,0.0,1.0);
	return texture2D(ColorTexture,texcoord0)*color*m;
}
