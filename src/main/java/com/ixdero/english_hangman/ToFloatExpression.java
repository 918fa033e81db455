package com.ixdero.english_hangman;

class ToFloatExpression extends BaseRequest {
    public final ToFloatExpression configure()
    {
        // Takes no parameters and yields Types.floatObjectType.
        super.init("ToFloat", 0, Types.floatObjectType, new Parameter[0]);
        return this;
    }
}
