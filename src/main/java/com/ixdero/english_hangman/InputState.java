/*
 * Collects raw input into one 512-slot code space: codes passed to handleEvent, gamepad buttons
 * polled into slots from 256, and pointers mapped to 384 (0x180) plus their index. Each new press
 * sets pressed, clears released, increments pressCounts and appends the code to pressQueue; a
 * release sets released and clears pressed; text events fill inputBuffer. clearPresses and
 * clearReleased reset those records, so getPressCount and getReleased report what happened since
 * the last reset. Key 1 and pointer 0 are kept in step, so a screen tap also reads as key 1.
 */
package com.ixdero.english_hangman;

class InputState {
    /**
     * One GamePadState per pad, created by init; pollPads fills their arrays in place.
     */
    GamePadState[] pads = new GamePadState[4];
    boolean[] pressed = new boolean[512];
    int queuedCount = 0;
    /**
     * Holds up to 33 codes. recordPress refuses new presses once it is full, and clearPresses uses
     * it to zero only the counts that were raised.
     */
    int[] pressQueue = new int[33];
    int[] pressCounts = new int[512];
    int queueStart = 0;
    int inputCount = 0;
    boolean[] released = new boolean[512];
    int[] inputBuffer = new int[32];

    float cursorX;
    float cursorY;
    float cursorZ;
    float accelX;
    float accelY;
    float accelZ;

    /**
     * Last known position of each of 32 pointers, read through getX and getY.
     */
    float[] xs = new float[32];
    float[] ys = new float[32];

    public final InputState init() {
        int i;

        i = 0;
        while (i < 4) {
            this.pads[i] = new GamePadState().init();
            i = i + 1;
        }
        return this;
    }

    public final void presssed() {

    }

    public final void pollPads() {
        int padIndex;
        int buttonIndex;
        int combinedIndex;
        GamePadState state;

        padIndex = 0;
        while (padIndex < 4) {
            state = this.pads[padIndex];
            // Polling stops at the first pad whose poll returns false, so the pads after it are
            // skipped on this call.
            if (!Input.getInstance().pollGamePad(padIndex, state.leftStick, state.rightStick, state.triggers,
                    state.buttons)) {
                break;
            }

            buttonIndex = 0;
            while (buttonIndex < 32) {
                // Gamepad buttons start at 256, 32 slots per pad.
                combinedIndex = 256 + padIndex * 32 + buttonIndex;
                // Only the change from up to down records a press; a button that is held is not
                // counted again.
                if (state.buttons[buttonIndex]) {
                    if (!this.pressed[combinedIndex]) {
                        this.pressed[combinedIndex] = true;
                        this.recordPress(combinedIndex);
                    }
                } else {
                    this.pressed[combinedIndex] = false;
                }
                buttonIndex = buttonIndex + 1;
            }
            padIndex = padIndex + 1;

        }

    }

    public final void clearReleased() {
        int i;

        i = 0;
        while (i < 512) {
            this.released[i] = false;
            i = i + 1;
        }
    }

    public final void clearPresses() {
        int i;

        i = 0;
        // Zeroes only the queued codes rather than all 512 counts.
        while (i < this.queuedCount) {
            this.pressCounts[this.pressQueue[i]] = 0;
            i = i + 1;
        }
        this.queuedCount = 0;
        this.queueStart = 0;
        this.inputCount = 0;
    }

    public final boolean isPressed(int key) {
        // Codes 1 to 511 are accepted; 0 and out-of-range codes read as not pressed.
        if (key > 0 && key < 512) {
            return this.pressed[key];
        }
        return false;
    }

    public final void handleEvent(int eventType, int buttonIndex) {
        // Type 1 is a press, 2 a release and 3 a typed character; any other type is ignored.
        if (eventType == 1) {
            // Repeated press events for a code that is already held are ignored, so each physical
            // press is counted once.
            if (!this.pressed[buttonIndex]) {
                this.pressed[buttonIndex] = true;
                this.released[buttonIndex] = false;
                this.recordPress(buttonIndex);

                // Key 1 and the first pointer (384) mirror each other.
                if (buttonIndex == 1) {
                    this.pressed[0x180] = true;
                    this.released[0x180] = false;
                    this.recordPress(0x180);
                } else if (buttonIndex == 0x180) {
                    this.pressed[1] = true;
                    this.released[1] = false;
                    this.recordPress(1);
                }

            }
            return;
        }

        if (eventType == 2) {
            if (!this.released[buttonIndex]) {
                this.released[buttonIndex] = true;
                this.pressed[buttonIndex] = false;

                if (buttonIndex == 1) {
                    this.released[0x180] = true;
                    this.pressed[0x180] = false;
                } else if (buttonIndex == 0x180) {
                    this.released[1] = true;
                    this.pressed[1] = false;
                }
            }
            return;
        }

        // Characters beyond the buffer's length are dropped until clearPresses resets inputCount.
        if (eventType == 3 && this.inputCount < TextUtil.lengthOf(this.inputBuffer)) {
            this.inputBuffer[this.inputCount] = buttonIndex;
            this.inputCount = this.inputCount + 1;
        }

    }

    public final int getPressCount(int key) {
        if (key > 0 && key < 512) {
            return this.pressCounts[key];
        }
        return 0;
    }

    public final int getReleased(int key) {
        if (key > 0 && key < 512) {
            return this.released[key] ? 1 : 0;
        }
        return 0;
    }

    public final void setAccel(int eventType, int axis, float x, float y, float z) {
        if (eventType == 10) {
            this.accelX = x;
            this.accelY = y;
            this.accelZ = z;
        }

    }

    public final void recordPress(int buttonIndex) {
        // A full queue drops the whole press, count included, so pressCounts stays in step with
        // pressQueue.
        if (this.queuedCount == TextUtil.lengthOf(this.pressQueue)) {
            return;
        }

        this.pressCounts[buttonIndex] = this.pressCounts[buttonIndex] + 1;
        this.pressQueue[this.queuedCount] = buttonIndex;
        this.queuedCount = this.queuedCount + 1;
    }

    public final void setPointer(int eventType, int pointerIndex, float x, float y) {
        // Type 7 is pointer down, 8 is up and 9 is a move. A down also stores the position below,
        // while an up leaves the last position unchanged; for example, pointer 2 going down acts
        // as a press of code 386.
        if (eventType == 7) {
            this.handleEvent(1, pointerIndex + 0x180);
        } else if (eventType == 8) {
            this.handleEvent(2, pointerIndex + 0x180);
            return;
        } else if (eventType != 9) {
            return;
        }

        this.xs[pointerIndex] = x;
        this.ys[pointerIndex] = y;
        // Pointer 0 also sets the cursor position.
        if (pointerIndex == 0) {
            this.cursorX = x;
            this.cursorY = y;
        }

    }

    public final float getX(int index) {
        if (index >= 0 && index < 32) {
            return this.xs[index];
        }
        return 0.0f;
    }

    public final float getY(int index) {
        if (index >= 0 && index < 32) {
            return this.ys[index];
        }
        return 0.0f;
    }


}
