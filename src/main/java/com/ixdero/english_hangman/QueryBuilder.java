package com.ixdero.english_hangman;

class QueryBuilder {

    Widget pipeline;

    public final Widget build(ButtonEntry listEntry2) {
        Widget widget = new Widget();
        Widget head = this.pipeline;
        return widget.attach(head, head.prev, listEntry2);
    }

    public final ButtonEntryCursor createCursor() {
        return new ButtonEntryCursor().setList(this);
    }

    public final QueryBuilder self() {
        return this;
    }

    QueryBuilder() {
        // The constructor always sets pipeline, so build can read head.tail straight away.
        this.pipeline = new RootWidget().link();
    }
}
