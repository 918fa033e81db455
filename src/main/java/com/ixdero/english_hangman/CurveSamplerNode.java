/*
 * Tree node for a map from int keys to CurveSampler values, with parent and child links and a
 * count. initNode sets every field except the children and returns the node.
 */
package com.ixdero.english_hangman;

class CurveSamplerNode {
	int key = 0;
	CurveSamplerNode right = null;
	CurveSamplerNode left = null;
	CurveSampler data = null;
	int count = 0;
	CurveSamplerNode parent = null;

	/**
	 * Left and right children are left unchanged here.
	 */
	public final CurveSamplerNode initNode(int key, CurveSampler data, int count, CurveSamplerNode parent) {
		this.key = key;
		this.data = data;
		this.count = count;
		this.parent = parent;
		return this;
	}
}
