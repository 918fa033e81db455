package com.ixdero.english_hangman;

class TreeNode3 {
	int key = 0;
	TreeNode3 right = null;
	TreeNode3 left = null;
	CurveSampler data = null;
	int count = 0;
	TreeNode3 parent = null;

	/**
	 * Left and right children are left unchanged here.
	 */
	public final TreeNode3 initNode(int key, CurveSampler data, int count, TreeNode3 parent) {
		this.key = key;
		this.data = data;
		this.count = count;
		this.parent = parent;
		return this;
	}
}
