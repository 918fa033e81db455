/*
 * Stack of XmlElement on a growable array. push grows the capacity to count * 2 + 10 when the
 * array is full. pop returns the top item and overwrites its slot with the static defaultItem.
 * contains compares items by reference through sameItem.
 */
package com.ixdero.english_hangman;

class ItemStack {
 int count = 0;
 static XmlElement defaultItem;
 XmlElement[] items = new XmlElement[0];

 public final ItemStack self() {
  return this;
 }

 public final boolean contains(XmlElement item) {
  for (int index = 0; index < this.count; index++) {
   if (this.sameItem(this.items[index], item)) {
    return true;
   }
  }
  return false;
 }

 public final boolean sameItem(XmlElement first, XmlElement second) {
  return first == second;
 }

 public final boolean isEmpty() {
  return this.count == 0;
 }

 public final int size() {
  return this.count;
 }

 public final ArrayCursor iterator() {
  return new ArrayCursor().init(this);
 }

 /**
  * Requires a non-empty stack; check isEmpty first.
  */
 public final XmlElement pop() {
  this.count--;
  XmlElement item = this.items[this.count];
  this.items[this.count] = defaultItem;
  return item;
 }

 public final void push(XmlElement item) {
  if (this.count == TextUtil.lengthOf(this.items)) {
   this.items = (XmlElement[]) TextUtil.resizeArray(this.items, this.count * 2 + 10, XmlElement.class);
  }
  this.items[this.count] = item;
  this.count++;
 }
}
