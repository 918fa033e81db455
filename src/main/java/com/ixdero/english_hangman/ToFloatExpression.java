package com.ixdero.english_hangman;

class ToFloatExpression extends BaseRequest {
    public final ToFloatExpression configure()
    {
        // Takes no parameters and yields TypeRegistry.floatType.
        super.setup("ToFloat", 0, TypeRegistry.floatType, new Argument[0]);
        return this;
    }
}
