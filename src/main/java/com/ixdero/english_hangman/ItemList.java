/*
 * Growable array of KeyValuePair. When add finds the array full, it grows the capacity to count *
 * 2 + 10, so capacity goes 0, 10, 30. get reads the backing array directly, and iterator passes
 * the list to an ItemCursor.
 */
package com.ixdero.english_hangman;

class ItemList {
 KeyValuePair[] elements = new KeyValuePair[0];
 static KeyValuePair defaultElement;
 int count = 0;

 public final ItemList self() {
  return this;
 }

 public final KeyValuePair get(int index) {
  return this.elements[index];
 }

 public final int size() {
  return this.count;
 }

 public final ItemCursor iterator() {
  return new ItemCursor().setSource(this);
 }

 public final void add(KeyValuePair element) {
  if (this.count == TextUtil.lengthOf(this.elements)) {
   this.elements = (KeyValuePair[]) TextUtil.resizeArray
    (this.elements, this.count * 2 + 10, KeyValuePair.class);
  }
  this.elements[this.count] = element;
  this.count++;
 }
}
