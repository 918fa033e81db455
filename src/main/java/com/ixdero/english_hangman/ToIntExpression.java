package com.ixdero.english_hangman;

class ToIntExpression extends BaseRequest {
    public final ToIntExpression configure()
    {
        // Takes no parameters and yields Types.unboxIntType.
        super.setup("ToInt", 0, TypeRegistry.unboxIntType, new Argument[0]);
        return this;
    }
}
