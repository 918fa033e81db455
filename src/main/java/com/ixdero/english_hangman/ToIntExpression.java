package com.ixdero.english_hangman;

class ToIntExpression extends BaseRequest {
    public final ToIntExpression configure()
    {
        // Takes no parameters and yields Types.unboxIntType.
        super.init("ToInt", 0, Types.unboxIntType, new Parameter[0]);
        return this;
    }
}
