package com.ixdero.english_hangman;

class MessageDialog extends BaseRequest {
    /**
     * Sets up a request named "Message" with a single boolean parameter.
     */
    public final MessageDialog setup() {
        super.init("Message", 8, null, new Parameter[]{TypeRegistry.booleanType});
        return this;
    }

}
