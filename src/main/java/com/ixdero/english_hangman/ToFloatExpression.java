package com.ixdero.english_hangman;

class ToFloatExpression extends BaseRequest {
    public final ToFloatExpression configure()
    {
        // Takes no parameters and yields Types.floatObjectType.
        super.setup("ToFloat", 0, TypeRegistry.floatObjectType, new Argument[0]);
        return this;
    }
}
