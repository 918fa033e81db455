/*
 * Holds the settings dialog's controls and the order in which it uses them. configure creates
 * every button, applyStyles sets text scale and black tint and syncs both volume sliders with
 * GameRenderer, and onUpdate loads the caption image and updates each control. render draws the
 * panel while active. updateDialog polls the controls in a fixed order and returns as soon as one
 * reports a nonzero tick, so one call acts on at most one control. Choices are written straight
 * into GameSettings, GameRenderer volumes and Config flags, and the static needsReset asks for
 * labels to be re-read from LocaleStrings.
 */
package com.ixdero.english_hangman;

/**
 * Settings dialog. It draws a lined paper panel with sound toggles, volume sliders, a lowercase
 * toggle, a difficulty label and link buttons, and handles their taps in updateDialog.
 */
class SettingsScreen extends GameScreenBase {

    Button doneButton = null;
    Button soundCheck = null;
    Button soundSlider = null;
    Button musicCheck = null;
    Button musicSlider = null;
    Button lowercaseCheck=null;

    /**
     * Link and hand-off buttons; their positions come from configure and their sizes and tints
     * from applyStyles.
     */
    Button rateButton=null;
    Button privacyButton=null;
    Button shareButton=null;
    Button languageButton=null;
    Button deleteDataButton=null;
    public final int render(){
        // computeClip and the closing super.draw run whether or not the dialog is active; only the
        // panel and controls depend on active.
        super.computeClip();
        if(active){
            // Layering: a translucent black copy offset by (10, 40) as a drop shadow, then an
            // opaque black rectangle, then the paper fill inset 2 units on every side, which
            // leaves a 2-unit black border.
            GameRenderer.canvas.setAlpha(0.2f);
            GameRenderer.canvas.setColor(0,0,0);
            GameRenderer.canvas.drawRect(-this.width/2+10, -height/2+40, width-10,height-40,null,0,0,1,1);

            GameRenderer.canvas.setAlpha(1);
            GameRenderer.canvas.setColor(0,0,0);
            GameRenderer.canvas.drawRect(-this.width/2, -height/2, width-10,height-40,null,0,0,1,1);
            GameRenderer.canvas.setColor(1.0f, 0.992f, 0.725f);

            GameRenderer.canvas.drawRect(-this.width/2+2, -height/2+2, width-10-4,height-40-4,null,0,0,1,1);
            GameRenderer.canvas.setColor(0.65f,0.894f,0.78f);

            // ruled lines across the dialog
            for(int x=0;x<(height/40)-1;x++){
                // For a height of 800 the loop draws 19 lines, 40 units apart, starting 20 below
                // the top edge.
                GameRenderer.canvas.drawRect(-this.width/2+12, -height/2+20+x*40, width-30-4,1,null,0,0,1,1);
            }

            GameRenderer.canvas.setColor(1,1,1);
            // The caption image flanks the title on both sides: the left copy sits half the title
            // width plus half the image width plus 15 left of centre, and the right copy mirrors
            // it by a 180-degree rotation at plus 10.
            GameRenderer.canvas.drawImage(this.captionImage,-GameRenderer.getTextWidth(LocaleStrings.defaultStrings[5])/2- this.captionImage.getWidth()/2-15,this.originY+43);
            GameRenderer.canvas.drawImageRotated(this.captionImage,GameRenderer.getTextWidth(LocaleStrings.defaultStrings[5])/2+ this.captionImage.getWidth()/2+10,this.originY+43,180);

            GameRenderer.canvas.setColor(1,1,1);

            GameRenderer.canvas.setColor(0,0,0);
            GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[5],-7,-385-12,0.5f,0.5f);

            GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[17]+":",37-303,-20-26,0.8f,0,0.5f);
            GameRenderer.drawTextScaled("("+LocaleStrings.defaultStrings[0]+")",37-303,10-26,0.6f,0,0.5f);

            // The difficulty label is black for 0, green for 1 and red for 2; any other value
            // draws no label.
            if(GameSettings.difficulty ==0) {
                GameRenderer.canvas.setColor(0,0,0);
                GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[59], this.originX + 309, this.originY + 335 + 70, 1.0f, 0, 0.5f);
            }else if(GameSettings.difficulty ==1) {
                GameRenderer.canvas.setColor(0,0.5f,0);
                GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[60], this.originX + 309, this.originY + 335 + 70, 1.0f, 0, 0.5f);
            }else if(GameSettings.difficulty ==2) {
                GameRenderer.canvas.setColor(0.8f,0,0);
                GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[61], this.originX + 309, this.originY + 335 + 70, 1.0f, 0, 0.5f);

            }

            // White is restored after the coloured difficulty label so that colour does not carry
            // into the controls.
            GameRenderer.canvas.setColor(1,1,1);
            this.doneButton.draw();
            this.soundCheck.draw();
            this.musicCheck.draw();
            this.lowercaseCheck.draw();
            this.soundSlider.draw();
            this.musicSlider.draw();
            this.rateButton.draw();
            this.privacyButton.draw();
            this.shareButton.draw();
            this.languageButton.draw();
            this.deleteDataButton.draw();

        }
        super.draw();
        return 0;
    }
    /**
     * Static, so the flag is shared by every instance. resetLabels clears it, so labels reload
     * once on the next updateDialog.
     */
    static boolean needsReset=false;

    public final int updateDialog(){
        // handleTouch runs before anything else, and pending label changes are applied even while
        // the dialog is inactive.
        super.handleTouch();
        if(needsReset) {
            resetLabels();
        }
        if(active) {
            // Done, Language and Delete my Data all set Config.settingsOpen, log "Setting Dialog"
            // and reset momentum before returning.
            int result = this.doneButton.tick();
            if (result != 0) {
                Config.settingsOpen = true;
                GameSettings.logEvent("Setting Dialog");
                super.resetMomentum();
                return result;
            }
            result = this.soundCheck.tick();
            if (result != 0) {
                // checked already holds the state after this tap: on enables effects, off clears
                // the channels.
                if (this.soundCheck.checked) {
                    GameRenderer.enableEffects();
                } else {
                    GameRenderer.clearChannels();
                }
                // Toggles and sliders end with super.update(), while the buttons end with
                // resetMomentum instead.
                super.update();
                return result;
            }
            result = this.musicCheck.tick();
            if (result != 0) {

                if (this.musicCheck.checked) {
                    GameRenderer.enableSound();
                } else {
                    GameRenderer.disableSound();
                }
                super.update();
                return result;
            }
            result = this.lowercaseCheck.tick();
            if (result != 0) {
                if (this.lowercaseCheck.checked) {
                    // LetterTile.draw reads this flag and lower-cases letters when it is 1.
                    GameSettings.lowercase=1;
                } else {
                    GameSettings.lowercase=0;
                }
                super.update();
                return result;
            }

            result = this.soundSlider.tick();
            if (result != 0) {
                // The sound slider's fill fraction becomes the effects volume and is applied to
                // the channels at once; the music slider below does the same for
                // GameRenderer.volume.
                GameRenderer.maxVolume = this.soundSlider.fillFraction;
                GameRenderer.setChannelVolumes(GameRenderer.maxVolume);
                super.update();
                return result;
            }

            result = this.musicSlider.tick();
            if (result != 0) {
                GameRenderer.volume = this.musicSlider.fillFraction;
                GameRenderer.setVolume(GameRenderer.volume);
                super.update();
                return result;
            }

            result = this.rateButton.tick();
            if (result != 0) {
                // Opens an external page through Config.appUtils; no settings state changes.
                Config.appUtils.openUrl("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                super.resetMomentum();
                return result;
            }

            result = this.privacyButton.tick();
            if (result != 0) {
                Config.appUtils.openUrl("https://studio.example/privacy-policy.html");
                super.resetMomentum();
                return result;
            }

            result = this.shareButton.tick();
            if (result != 0) {
                // The share call passes an empty first argument and a fixed message.
                Config.appUtils.shareText("", "Download Hangman game at https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                super.resetMomentum();
                return result;
            }

            // Language and Delete my Data close this page and open their dialogs, which take input
            // only while no settings page is active.
            result = this.languageButton.tick();
            if (result != 0) {
                Config.settingsOpen = true;
                GameSettings.logEvent("Setting Dialog");
                Config.languageShow = true;
                super.resetMomentum();
                return result;
            }

            result = this.deleteDataButton.tick();
            if (result != 0) {
                Config.settingsOpen = true;
                GameSettings.logEvent("Setting Dialog");
                Config.deleteDataShow = true;
                super.resetMomentum();
                return result;
            }

            // tapping the difficulty label cycles through the three levels
            if (this.containsPointer((int) (this.originX + 299), (int) (this.originY + 300+70), 183, 70) != 0) {
                GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0f);
                // Cycles 0 to 1 to 2 and back to 0; a value outside that range stays as it is. No
                // return follows, so the same touch still reaches the isTouchInside check.
                if (GameSettings.difficulty == 0) {
                    GameSettings.difficulty = 1;
                } else if (GameSettings.difficulty == 1) {
                    GameSettings.difficulty = 2;
                } else if (GameSettings.difficulty == 2) {
                    GameSettings.difficulty = 0;
                }
            }
            // Any touch inside the dialog that no control took ends here with 999 and reset
            // momentum, so callers get a nonzero result for it.
            if (this.isTouchInside() != 0) {
                super.resetMomentum();
                return 999;
            }
        }
        // An inactive dialog, or a touch outside an active one, falls through to the base update.
        return super.update();
    }

    Image captionImage=null;
    @Override
    public final int onUpdate() {
        super.onUpdate();
        // The caption image is loaded again on every onUpdate call and replaces the previous
        // reference.
        this.captionImage= GameRenderer.loadImage("button/dialog_caption.png",0.5f,0.5f,3,null);
        this.doneButton.update();
        this.soundCheck.update();
        this.musicCheck.update();
        this.lowercaseCheck.update();
        this.soundSlider.update();
        this.musicSlider.update();
        this.rateButton.update();
        this.privacyButton.update();
        this.shareButton.update();
        this.languageButton.update();
        this.deleteDataButton.update();
        return 0;
    }

    /**
     * Creates all controls. It must run before render, updateDialog, onUpdate and applyStyles, which
     * all dereference them.
     */
    public final SettingsScreen configure(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name){
        // setup runs first because the control positions below read originX and originY.
        super.setup(x,y, width, height,active,targetWidth,targetHeight,name);
        // Done sits centred on the bottom row at originY + 777, where Language and Delete my Data
        // join it at x -220 and 220.
        this.doneButton=Button.createImageButton(LocaleStrings.defaultStrings[9],0,this.originY+767+10,"button/general.png","",true,false,"");
        // The three check tiles share x originX + 82 and stack 70 apart, at originY + 181, 251 and
        // 321.
        this.soundCheck=Button.createTile(LocaleStrings.defaultStrings[10],this.originX+82,this.originY+181,0,"button/check_on.png","button/check_off.png","",true,true,false,"");
        // Both sliders use fixed coordinates rather than the origin: sound at (117, -253), music
        // 60 units away at (117, -193).
        this.soundSlider=Button.createBar(LocaleStrings.defaultStrings[12],117,-253,"progress_fg.png","progress.png","progress_bg.png","progress_bar.png",false,true,false,"");

        this.musicCheck=Button.createTile(LocaleStrings.defaultStrings[11],this.originX+82,this.originY+181+70,0,"button/check_on.png","button/check_off.png","",true,true,false,"");
        // The music slider has no label, so resetLabels does not touch it.
        this.musicSlider=Button.createBar("",117,-193,"progress_fg.png","progress.png","progress_bg.png","progress_bar.png",false,true,false,"");

        this.lowercaseCheck=Button.createTile(LocaleStrings.defaultStrings[72],this.originX+82,this.originY+181+70+70,0,"button/check_on.png","button/check_off.png","",true,true,false,"");

        // The three wide buttons sit at y 68 (rate), 158 (share) and 248 (privacy), 90 apart.
        this.rateButton=Button.createImageButton(LocaleStrings.defaultStrings[14],0,68,"button/generalbig.png","",true,false,"");
        this.privacyButton=Button.createImageButton(LocaleStrings.defaultStrings[15],0,248,"button/generalbig.png","",true,false,"");
        this.shareButton=Button.createImageButton(LocaleStrings.defaultStrings[19],0,68+90,"button/generalbig.png","",true,false,"");
        // Either side of Done, on the same row.
        this.languageButton=Button.createImageButton(LocaleStrings.defaultStrings[4],-220,this.originY+767+10,"button/general.png","",true,false,"");
        this.deleteDataButton=Button.createImageButton(LocaleStrings.defaultStrings[13],220,this.originY+767+10,"button/general.png","",true,false,"");

        return this;
    }

    /**
     * Re-reads every labelled control from LocaleStrings.defaultStrings and clears needsReset, so
     * a request is served once.
     */
    public final int resetLabels(){
        this.doneButton.label=LocaleStrings.defaultStrings[9];
        this.soundCheck.label=LocaleStrings.defaultStrings[10];
        this.musicCheck.label=LocaleStrings.defaultStrings[11];
        this.lowercaseCheck.label=LocaleStrings.defaultStrings[72];
        this.soundSlider.label=LocaleStrings.defaultStrings[12];
        this.rateButton.label=LocaleStrings.defaultStrings[14];
        this.privacyButton.label=LocaleStrings.defaultStrings[15];
        this.shareButton.label=LocaleStrings.defaultStrings[19];
        this.languageButton.label=LocaleStrings.defaultStrings[4];
        this.deleteDataButton.label=LocaleStrings.defaultStrings[13];

        needsReset=false;
        return 0;
    }

    /**
     * Needs configure first. Besides styling, it seeds both sliders from GameRenderer's stored
     * volumes and applies those volumes again, so the sliders and audio agree.
     */
    public final int applyStyles(){
        this.doneButton.textScaleX=0.8f;this.doneButton.textScaleY=0.8f; this.doneButton.textOffsetY=-5;
        this.doneButton.tintRed=0;this.doneButton.tintGreen=0;this.doneButton.tintBlue=0;
        // Check tiles shift their text 10 units right instead of up.
        this.soundCheck.textScaleX=0.8f;this.soundCheck.textScaleY=0.8f; this.soundCheck.textOffsetX=10;
        this.soundCheck.tintRed=0;this.soundCheck.tintGreen=0;this.soundCheck.tintBlue=0;
        this.musicCheck.textScaleX=0.8f;this.musicCheck.textScaleY=0.8f; this.musicCheck.textOffsetX=10;
        this.musicCheck.tintRed=0;this.musicCheck.tintGreen=0;this.musicCheck.tintBlue=0;
        this.lowercaseCheck.textScaleX=0.8f;this.lowercaseCheck.textScaleY=0.8f; this.lowercaseCheck.textOffsetX=10;
        this.lowercaseCheck.tintRed=0;this.lowercaseCheck.tintGreen=0;this.lowercaseCheck.tintBlue=0;

        this.soundSlider.textScaleX=0.8f;this.soundSlider.textScaleY=0.8f;
        this.soundSlider.tintRed=0;this.soundSlider.tintGreen=0;this.soundSlider.tintBlue=0;
        // The sound slider's label sits 70 above its bar; the music slider has no label to move.
        this.soundSlider.textOffsetY=-70;
        this.soundSlider.fillFraction = GameRenderer.maxVolume;
        GameRenderer.setChannelVolumes(this.soundSlider.fillFraction);

        GameRenderer.maxVolume =this.soundSlider.fillFraction ;
        this.musicSlider.fillFraction = GameRenderer.volume;
        GameRenderer.setVolume(this.musicSlider.fillFraction);

        GameRenderer.volume =this.musicSlider.fillFraction ;

        this.rateButton.textScaleX=0.8f;this.rateButton.textScaleY=0.8f; this.rateButton.textOffsetY=-5;
        this.rateButton.tintRed=0;this.rateButton.tintGreen=0;this.rateButton.tintBlue=0;
        this.privacyButton.textScaleX=0.8f;this.privacyButton.textScaleY=0.8f; this.privacyButton.textOffsetY=-5;
        this.privacyButton.tintRed=0;this.privacyButton.tintGreen=0;this.privacyButton.tintBlue=0;
        this.shareButton.textScaleX=0.8f;this.shareButton.textScaleY=0.8f; this.shareButton.textOffsetY=-5;
        this.shareButton.tintRed=0;this.shareButton.tintGreen=0;this.shareButton.tintBlue=0;
        // Scaled to fit beside Done inside the panel (0.68 x 180 = 122 wide, 69 units clear of Done).
        this.languageButton.scaleX=0.68f;this.languageButton.scaleY=0.68f;this.languageButton.textScaleX=0.7f;this.languageButton.textScaleY=0.7f; this.languageButton.textOffsetY=-5;
        this.languageButton.tintRed=0;this.languageButton.tintGreen=0;this.languageButton.tintBlue=0;
        this.deleteDataButton.scaleX=0.68f;this.deleteDataButton.scaleY=0.68f;this.deleteDataButton.textScaleX=0.7f;this.deleteDataButton.textScaleY=0.7f; this.deleteDataButton.textOffsetY=-5;
        this.deleteDataButton.tintRed=0;this.deleteDataButton.tintGreen=0;this.deleteDataButton.tintBlue=0;

        return 0;
    }
}
