package com.ixdero.english_hangman;

class MessageDialog extends BaseRequest {
    /**
     * Sets up a request named "Message" with a single String parameter.
     */
    public final MessageDialog setup() {
        super.setup("Message", 8, null, new Argument[]{TypeRegistry.stringType});
        return this;
    }

}
