package com.ixdero.english_hangman;

class MessageDialog extends BaseRequest {
    /**
     * Sets up a request named "Message" with a single boolean parameter.
     */
    public final MessageDialog setup() {
        super.setup("Message", 8, null, new Argument[]{TypeRegistry.booleanType});
        return this;
    }

}
