/*
 * Maps String keys to values in a red-black tree whose order comes from the subclass's compare.
 * findNode and insertNode walk down the tree the same way. insertNode adds a red leaf, and
 * fixAfterInsert then restores the colors using the two rotations. firstNode together with each
 * node's successor walks the keys from lowest upward.
 */
package com.ixdero.english_hangman;

/**
 * Red-black tree keyed by String and ordered by compare. Keys that compare greater go to
 * left, and smaller keys go to right.
 */
abstract class StringKeyedTree {
 StringKeyedNode root = null;

 public final StringKeyedTree self() {
  return this;
 }

 /**
  * A positive result means key goes left, a negative one means it goes right, and zero is a match.
  * The results must be consistent, or lookups will miss stored keys.
  */
 public abstract int compare(String key, String nodeKey);

 public final boolean containsKey(String key) {
  StringKeyedNode node = this.findNode(key);
  if (node == null)
   return false;
  return true;
 }

 /**
  * Returns the node whose key compares equal, or null once the walk reaches a missing child.
  */
 public final StringKeyedNode findNode(String key) {
  StringKeyedNode node = this.root;
  while (node != null) {
   int cmp = this.compare(key, node.key);
   if (cmp > 0)
    node = node.left;
   else if (cmp < 0)
    node = node.right;
   else
    break;
  }
  return node;
 }

 /**
  * Follows right children, so this returns the lowest key by compare, or null if the tree is empty.
  */
 public final StringKeyedNode firstNode() {
  StringKeyedNode node = this.root;
  if (node == null)
   return null;
  while (node.right != null)
   node = node.right;
  return node;
 }

 public final boolean put(String key, Object value) {
  return this.insertNode(key, value);
 }

 // Red-black rebalancing after an insert; color -1 marks a red node, 1 a black one.
 public final int fixAfterInsert(StringKeyedNode node) {
  for (;;) {
   // The loop stops once node is the root or its parent is black, because only a red child under a
   // red parent breaks the color rule.
   if (node.parent == null || node.parent.color != -1)
    break;
   StringKeyedNode grandparent = node.parent.parent;
   // A red parent with no grandparent is the root, and the final step below turns it black.
   if (grandparent == null)
    break;
   // Mirror cases where the parent is on the grandparent's right side.
   if (node.parent == grandparent.right) {
    StringKeyedNode uncle = grandparent.left;
    // A red uncle is handled by recoloring only, then the check repeats from the grandparent.
    if (uncle != null && uncle.color == -1) {
     node.parent.color = 1;
     uncle.color = 1;
     grandparent.color = -1;
     node = grandparent;
     continue;
    }
    // An inner grandchild is rotated to the outer side first, so one rotation at the grandparent
    // finishes the fix.
    if (node == node.parent.left) {
     node = node.parent;
     this.rotateLeft(node);
    }
    node.parent.color = 1;
    grandparent.color = -1;
    this.rotateRight(grandparent);
   } else {
    StringKeyedNode uncle = grandparent.right;
    if (uncle != null && uncle.color == -1) {
     node.parent.color = 1;
     uncle.color = 1;
     grandparent.color = -1;
     node = grandparent;
    } else {
     if (node == node.parent.right) {
      node = node.parent;
      this.rotateRight(node);
     }
     node.parent.color = 1;
     grandparent.color = -1;
     this.rotateLeft(grandparent);
    }
   }
  }
  // The root always ends black. This also covers a root that the uncle case recolored red.
  this.root.color = 1;
  return 0;
 }

 public final NodeBuilder iterator() {
  return new NodeBuilder().init(this);
 }

 /**
  * Lifts the left child above node. node.left must not be null.
  */
 public final int rotateLeft(StringKeyedNode node) {
  StringKeyedNode child = node.left;
  node.left = child.right;
  if (node.left != null)
   node.left.parent = node;
  child.parent = node.parent;
  if (node.parent != null) {
   if (node == node.parent.right)
    node.parent.right = child;
   else
    node.parent.left = child;
  } else
   this.root = child;
  child.right = node;
  node.parent = child;
  return 0;
 }

 /**
  * Lifts the right child above node. node.right must not be null.
  */
 public final int rotateRight(StringKeyedNode node) {
  StringKeyedNode child = node.right;
  node.right = child.left;
  if (node.right != null)
   node.right.parent = node;
  child.parent = node.parent;
  if (node.parent != null) {
   if (node == node.parent.left)
    node.parent.left = child;
   else
    node.parent.right = child;
  } else
   this.root = child;
  child.left = node;
  node.parent = child;
  return 0;
 }

 /**
  * A duplicate key replaces the value and returns false without rebalancing. A new key is added as
  * a red node and returns true.
  */
 public final boolean insertNode(String key, Object value) {
  StringKeyedNode parent = null;
  int cmp = 0;
  // Example with a compare that behaves like String.compareTo: with only m stored, putting t
  // compares positive. The walk goes left and ends with parent m and cmp positive, so t becomes
  // m's left child.
  for (StringKeyedNode node = this.root; node != null;) {
   parent = node;
   cmp = this.compare(key, node.key);
   if (cmp > 0)
    node = node.left;
   else if (cmp < 0)
    node = node.right;
   else {
    node.value = value;
    return false;
   }
  }
  StringKeyedNode created = new StringKeyedNode().set(key, value, -1, parent);
  // cmp still holds the result of comparing the key with parent, so it picks the side for the new
  // leaf.
  if (parent != null) {
   if (cmp > 0)
    parent.left = created;
   else
    parent.right = created;
   this.fixAfterInsert(created);
  } else
   this.root = created;
  return true;
 }
}
