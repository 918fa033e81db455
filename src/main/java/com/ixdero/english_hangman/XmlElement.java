/*
 * Node of an XML tree holding a name, text content, hidden and closed flags, a parent, a stack of
 * children and a list of key/value attributes. initWithParent and addChild link parent and child,
 * attribute lookups scan the list in order for an exact key, and getChildrenByName filters direct
 * children by name and required attributes.
 */
package com.ixdero.english_hangman;

class XmlElement {
    XmlElement parent = null;
    String name = "";
    ItemStack children = new ItemStack().self();
    ItemList attributes = new ItemList().self();
    boolean hidden = false;
    boolean closed = false;
    String content = "";

    public final XmlElement init() {
        return this;
    }

    /**
     * Unlike addChild, this pushes onto the owner without checking for an existing entry; a null
     * owner leaves the element without a parent.
     */
    public final XmlElement initWithParent(String name, XmlElement owner) {
        this.parent = owner;
        this.name = name;
        if (owner != null) {
            owner.children.push(this);
        }
        return this;
    }

    public final void addChild(XmlElement child) {
        // Adding a child already present changes nothing, not even its parent field.
        if (this.children.contains(child)) {
            return;
        }
        this.children.push(child);
        child.parent = this;
    }

    public final String getAttribute(String key, String dflt) {
        // An empty key returns "" rather than dflt.
        if (key.length() == 0) {
            return "";
        }
        for (int i = 0; i < this.attributes.size(); i++) {
            KeyValuePair kv = this.attributes.get(i);
            // The first entry with an exactly equal key wins.
            if (kv.key.compareTo(key) == 0) {
                return kv.value;
            }
        }
        return dflt;
    }

    /**
     * Searches direct children only. Each non-empty a1 to a10 must be present as an attribute, and
     * an empty string adds no condition. An empty findName throws.
     */
    public final ItemStack getChildrenByName(String findName, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10) {
        if (findName.length() == 0) {
            throw new XmlException().withEntry("XMLElement.GetChildrenByName: findName must not be empty", null);
        }
        ItemStack out = new ItemStack().self();
        ArrayCursor cursor = this.children.iterator();
        while (cursor.hasNext()) {
            XmlElement child = cursor.next();
            if ((child.name.compareTo(findName) == 0)) {
                // For example getChildrenByName("item", "id", "", ...) returns the direct children
                // named item that carry an id attribute.
                if ((a1.length() == 0 || child.hasAttribute(a1)) && (a2.length() == 0 || child.hasAttribute(a2)) && (a3.length() == 0 || child.hasAttribute(a3)) && (a4.length() == 0 || child.hasAttribute(a4)) && (a5.length() == 0 || child.hasAttribute(a5)) && (a6.length() == 0 || child.hasAttribute(a6)) && (a7.length() == 0 || child.hasAttribute(a7)) && (a8.length() == 0 || child.hasAttribute(a8)) && (a9.length() == 0 || child.hasAttribute(a9)) && (a10.length() == 0 || child.hasAttribute(a10))) {
                    out.push(child);
                }
            }
        }
        return out;
    }

    public final boolean hasAttribute(String attr) {
        ItemCursor cursor = this.attributes.iterator();
        while (cursor.hasNext()) {
            if (cursor.next().matches(attr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the replaced value, or "" when the key is new, so replacing an old "" and inserting
     * give the same result.
     */
    public final String setAttribute(String key, String value) {
        if (key.length() == 0) {
            throw new XmlException().withEntry("XMLElement.SetAttribute: name must not be empty", null);
        }
        for (int i = 0; i < this.attributes.size(); i++) {
            KeyValuePair kv = this.attributes.get(i);
            if (kv.key.compareTo(key) == 0) {
                String old = kv.value;
                kv.value = value;
                return old;
            }
        }
        this.attributes.add(new KeyValuePair().set(key, value));
        return "";
    }
}
