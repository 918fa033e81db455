package com.ixdero.english_hangman;

/**
 * Red-black tree keyed by String and ordered by compare. Keys that compare greater go to
 * firstChild, and smaller keys go to nextSibling.
 */
abstract class RedBlackTree3 {
 TreeNode5 root = null;

 public final RedBlackTree3 self() {
  return this;
 }

 public abstract int compare(String key, String nodeKey);

 public final boolean containsKey(String key) {
  TreeNode5 node = this.findNode(key);
  if (node == null)
   return false;
  return true;
 }

 public final TreeNode5 findNode(String key) {
  TreeNode5 node = this.root;
  while (node != null) {
   int cmp = this.compare(key, node.name);
   if (cmp > 0)
    node = node.firstChild;
   else if (cmp < 0)
    node = node.nextSibling;
   else
    break;
  }
  return node;
 }

 /**
  * Follows nextSibling, so this returns the lowest key by compare, or null if the tree is empty.
  */
 public final TreeNode5 firstNode() {
  TreeNode5 node = this.root;
  if (node == null)
   return null;
  while (node.nextSibling != null)
   node = node.nextSibling;
  return node;
 }

 public final boolean put(String key, Object value) {
  return this.insertNode(key, value);
 }

 // Red-black rebalancing after an insert; priority -1 marks a red node, 1 a black one.
 public final int fixAfterInsert(TreeNode5 node) {
  for (;;) {
   if (node.parent == null || node.parent.priority != -1)
    break;
   TreeNode5 grandparent = node.parent.parent;
   if (grandparent == null)
    break;
   // Mirror cases where the parent is on the grandparent's nextSibling side.
   if (node.parent == grandparent.nextSibling) {
    TreeNode5 uncle = grandparent.firstChild;
    // A red uncle is handled by recoloring only, then the check repeats from the grandparent.
    if (uncle != null && uncle.priority == -1) {
     node.parent.priority = 1;
     uncle.priority = 1;
     grandparent.priority = -1;
     node = grandparent;
     continue;
    }
    // An inner grandchild is rotated to the outer side first, so one rotation at the grandparent
    // finishes the fix.
    if (node == node.parent.firstChild) {
     node = node.parent;
     this.rotateLeft(node);
    }
    node.parent.priority = 1;
    grandparent.priority = -1;
    this.rotateRight(grandparent);
   } else {
    TreeNode5 uncle = grandparent.nextSibling;
    if (uncle != null && uncle.priority == -1) {
     node.parent.priority = 1;
     uncle.priority = 1;
     grandparent.priority = -1;
     node = grandparent;
    } else {
     if (node == node.parent.nextSibling) {
      node = node.parent;
      this.rotateRight(node);
     }
     node.parent.priority = 1;
     grandparent.priority = -1;
     this.rotateLeft(grandparent);
    }
   }
  }
  this.root.priority = 1;
  return 0;
 }

 public final NodeBuilder iterator() {
  return new NodeBuilder().init(this);
 }

 /**
  * Lifts firstChild above node. node.firstChild must not be null.
  */
 public final int rotateLeft(TreeNode5 node) {
  TreeNode5 child = node.firstChild;
  node.firstChild = child.nextSibling;
  if (node.firstChild != null)
   node.firstChild.parent = node;
  child.parent = node.parent;
  if (node.parent != null) {
   if (node == node.parent.nextSibling)
    node.parent.nextSibling = child;
   else
    node.parent.firstChild = child;
  } else
   this.root = child;
  child.nextSibling = node;
  node.parent = child;
  return 0;
 }

 /**
  * Lifts nextSibling above node. node.nextSibling must not be null.
  */
 public final int rotateRight(TreeNode5 node) {
  TreeNode5 child = node.nextSibling;
  node.nextSibling = child.firstChild;
  if (node.nextSibling != null)
   node.nextSibling.parent = node;
  child.parent = node.parent;
  if (node.parent != null) {
   if (node == node.parent.firstChild)
    node.parent.firstChild = child;
   else
    node.parent.nextSibling = child;
  } else
   this.root = child;
  child.firstChild = node;
  node.parent = child;
  return 0;
 }

 /**
  * A duplicate key replaces the value and returns false without rebalancing. A new key is added as
  * a red node and returns true.
  */
 public final boolean insertNode(String key, Object value) {
  TreeNode5 parent = null;
  int cmp = 0;
  for (TreeNode5 node = this.root; node != null;) {
   parent = node;
   cmp = this.compare(key, node.name);
   if (cmp > 0)
    node = node.firstChild;
   else if (cmp < 0)
    node = node.nextSibling;
   else {
    node.value = value;
    return false;
   }
  }
  TreeNode5 created = new TreeNode5().set(key, value, -1, parent);
  if (parent != null) {
   if (cmp > 0)
    parent.firstChild = created;
   else
    parent.nextSibling = created;
   this.fixAfterInsert(created);
  } else
   this.root = created;
  return true;
 }
}
