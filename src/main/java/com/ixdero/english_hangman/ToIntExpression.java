package com.ixdero.english_hangman;

class ToIntExpression extends BaseRequest {
    public final ToIntExpression configure()
    {
        // Takes no parameters and yields TypeRegistry.intType.
        super.setup("ToInt", 0, TypeRegistry.intType, new Argument[0]);
        return this;
    }
}
