/*
 * Holds static UI text tables for English, Malay and French, and the alphabet used for the letter
 * buttons, all shared program-wide through static fields. setAlphabet picks alphabetSet from a
 * locale code. loadStringTables fills the three language tables slot by slot, so that one index
 * names the same piece of UI text in every language. Both methods return 0 and keep no other
 * state, so calling either again just rewrites the same fields. capitalize is a standalone helper
 * that changes the case of a word.
 */
package com.ixdero.english_hangman;

abstract class LocaleStrings
{
    /**
     * The tables are not allocated here. Each language table written by loadStringTables must
     * already exist with at least 98 slots (indices 0 to 97), or the first write throws
     * NullPointerException or ArrayIndexOutOfBoundsException.
     */
    static String[] defaultStrings;
    static String[] englishStrings;
    static String[] malayStrings;
    static String[] frenchStrings;

    /**
     * Rebuilt from scratch on each setAlphabet call, and every branch appends the space last. With
     * the 26-letter set the string is 27 characters long and the space sits at index 26.
     */
    static String alphabetSet;

    /**
     * Sets the letters shown on the letter buttons, followed by a ' ' as whitespace.
     * Always returns 0.
     *
     * @param localeCode The language to use.
     */
    public static int setAlphabet(String localeCode){

        // Branches are tested from top to bottom and only the first match assigns. A null
        // localeCode throws NullPointerException at this first comparison.
        if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            alphabetSet += " ";
        }
        else if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "";
            alphabetSet += " ";
        }
        else if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "";
            alphabetSet += " ";
        }
        else if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "";
            alphabetSet += " ";
        }
        else if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "";
            alphabetSet += " ";
        }
        else if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            alphabetSet += " ";
        }
        else if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            alphabetSet += " ";
        }
        else if(localeCode.compareTo("")  == 0)
        {
            alphabetSet = "";
            alphabetSet += " ";
        }
        else
        {
            // Fallback for any code that no branch matched, so an unrecognised locale still gets
            // the 26-letter Latin set plus the trailing space.
            alphabetSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            alphabetSet += " ";
        }

        return 0;
    }

    /**
     * Writes every slot from 0 to 97 in the English, Malay and French tables, in that order, so a
     * call fully overwrites any earlier contents. Slots are grouped by screen; 0 to 3 are the game
     * mode names, and the later groups come in the same order in all three blocks. Because one
     * index means the same text in every table, a slot has to be added or renumbered in all three
     * tables at once.
     */
    public static int loadStringTables()
    {
        /// English
        englishStrings[0] = "Classic";
        englishStrings[1] = "Rival";
        englishStrings[2] = "Adventure";
        englishStrings[3] = "Set & Pass";
        // Slots 4 to 16 label the settings screen entries, from language and sound through data
        // deletion, rating, privacy and support.
        englishStrings[4] = "Language";
        englishStrings[5] = "Settings";
        englishStrings[6] = "";
        englishStrings[7] = "Statistics";
        englishStrings[8] = "Highscore";
        englishStrings[9] = "Done";
        englishStrings[10] = "Sound";
        englishStrings[11] = "Music";
        englishStrings[12] = "Volume";
        englishStrings[13] = "Delete my Data";
        englishStrings[14] = "Rate Us";
        englishStrings[15] = "Privacy";
        englishStrings[16] = "Support";

        // Slots 17 to 22 are profile fields, and slot 22 stays the literal UserId in every
        // language.
        englishStrings[17] = "Difficulty";
        englishStrings[18] = "Profile";
        englishStrings[19] = "Share";
        englishStrings[20] = "Name";
        englishStrings[21] = "Icon";
        englishStrings[22] = "UserId";

        // Slots 23 to 29 form the data-deletion warning: 24 and 25 are its two buttons, 26 to 28
        // are one question split over three lines, and 29 is the confirmation label.
        englishStrings[23] = "Warning";
        englishStrings[24] = "DELETE";
        englishStrings[25] = "Cancel";
        englishStrings[26] = "You understand that";
        englishStrings[27] = "your data will be";
        englishStrings[28] = "deleted after this?";
        englishStrings[29] = "I understand";

        // Slots 30 and 31 are the two lines of the name prompt.
        englishStrings[30] = "Could you tell me";
        englishStrings[31] = "your name?";

        // Slots 32 to 43 are statistics labels, one per counter, ending with the rival win and
        // loss totals.
        englishStrings[32] = "Total Win";
        englishStrings[33] = "Total Losses";
        englishStrings[34] = "Total correct guess";
        englishStrings[35] = "Total wrong guess";
        englishStrings[36] = "Highest streak amount";
        englishStrings[37] = "Total Perfect game";
        englishStrings[38] = "Total Bomb used";
        englishStrings[39] = "Total Find used";
        englishStrings[40] = "Total Clue used";
        englishStrings[41] = "Total Undo live used";
        englishStrings[42] = "Total Rival Win";
        englishStrings[43] = "Total Rival Losses";

        // Slots 44 to 47 are the end-of-round texts, and 47 introduces the revealed answer.
        englishStrings[44] = "You Win";
        englishStrings[45] = "You Lose";
        englishStrings[46] = "Next";
        englishStrings[47] = "The answer is:";

        // Slots 48 to 61 cover rewards, chests, streak and level, with 59 to 61 naming the three
        // difficulty levels.
        englishStrings[48] = "Point Win";
        englishStrings[49] = "Gold Win";
        englishStrings[50] = "Get Gold";
        englishStrings[51] = "Open Chest";
        // Slot 52 repeats the English text of slot 51, but the two stay separate because the
        // French table gives them different wording.
        englishStrings[52] = "Open Chest";
        englishStrings[53] = "Free Gold";
        englishStrings[54] = "Completed";
        englishStrings[55] = "Free";
        englishStrings[56] = "Claim";
        englishStrings[57] = "Streak";
        englishStrings[58] = "LEVEL";
        englishStrings[59] = "Normal";
        englishStrings[60] = "Easy";
        englishStrings[61] = "Difficult";

        // Slots 62 to 72 belong to the custom puzzle and spin screens. Slot 64 keeps a trailing
        // space after its colon, while slot 65 does not.
        englishStrings[62] = "Puzzle Question:";
        englishStrings[63] = "Click here to write your own question";
        englishStrings[64] = "Category: ";
        englishStrings[65] = "Clue:";
        englishStrings[66] = "Power-Up Setting:";
        englishStrings[67] = "Stop";
        englishStrings[68] = "Start Spin";
        englishStrings[69] = "Collect";
        // Slot 70 has the same English text as slot 9 but is a separate entry, so each can be
        // translated on its own, as the Malay table does with Tutup and Sudah.
        englishStrings[70] = "Done";
        englishStrings[71] = "Again";
        englishStrings[72] = "Use Lowercase";
        // Slots 73 to 77 make up the undo-life prompt: its title, the answer labels at 74 and 75,
        // and a two-line message at 76 and 77.
        englishStrings[73] = "Undo Live";
        englishStrings[74] = "YES";
        englishStrings[75] = "";
        englishStrings[76] = "This is your last life.";
        englishStrings[77] = "Do you want to undo one live?";

        // Slots 78 to 81 form the update prompt: a close button, a title, then a two-line message.
        englishStrings[78] = "Close";
        englishStrings[79] = "UPDATE";
        englishStrings[80] = "New version is available. Please Update";
        englishStrings[81] = "to avoid problem to your game play!";

        // Slots 82 to 88 cover the rating prompt with its three message lines at 85 to 87, and 88
        // is a level-start notice.
        englishStrings[82] = "Rate";
        englishStrings[83] = "Later";
        englishStrings[84] = "RATE US";
        englishStrings[85] = "Do you like this game?";
        englishStrings[86] = "If you like it, please rate";
        englishStrings[87] = "5 stars for us, Thank you.";
        englishStrings[88] = "Level Started";

        // Slots 89 to 95 hold the notification permission request, whose text is split over 90 to
        // 92, followed by the lucky-draw reminder texts.
        englishStrings[89] = "PERMISSION";
        englishStrings[90] = "Enable notifications to receive";
        englishStrings[91] = "alerts when your lucky draw ";
        englishStrings[92] = "spins are ready!";
        englishStrings[93] = "Loading..";
        englishStrings[94] = "Lucky Draw spin is ready!";
        englishStrings[95] = "Spin it Now!";
        // Slots 96 and 97 are the last entries, which makes 98 the minimum length each table
        // needs.
        englishStrings[96] = "PROCESS THE PURCHASE";
        englishStrings[97] = "Payment is pending..";

        /// Malay
        malayStrings[0] = "Klasik";
        // Malay block, written slot for slot in the same order and index range as the English one.
        malayStrings[1] = "Lawan";
        malayStrings[2] = "Pengembaraan";
        malayStrings[3] = "Set & Bagi";
        malayStrings[4] = "Bahasa";
        malayStrings[5] = "Tetapan";
        malayStrings[6] = "";
        malayStrings[7] = "Statistik";
        malayStrings[8] = "Markah Tertinggi";
        malayStrings[9] = "Tutup";
        malayStrings[10] = "Bunyi";
        malayStrings[11] = "";
        malayStrings[12] = "Kelantangan";
        malayStrings[13] = "Padam Data";
        malayStrings[14] = "Nilaikan Kami";
        malayStrings[15] = "Privasi";
        malayStrings[16] = "Bantuan";

        malayStrings[17] = "Kesukaran";
        malayStrings[18] = "Profil";
        malayStrings[19] = "Share";
        malayStrings[20] = "Nama";
        malayStrings[21] = "Ikon";
        malayStrings[22] = "UserId";

        malayStrings[23] = "Awas";
        malayStrings[24] = "PADAM";
        malayStrings[25] = "Batal";
        malayStrings[26] = "Kamu faham bahawa";
        malayStrings[27] = "data kamu akan";
        malayStrings[28] = "dipadam selepas ini?";
        malayStrings[29] = "Saya faham";

        malayStrings[30] = "Boleh beritahu";
        malayStrings[31] = "";

        malayStrings[32] = "";
        malayStrings[33] = "";
        malayStrings[34] = "Jumlah betul teka";
        malayStrings[35] = "Jumlah salah teka";
        malayStrings[36] = "Paling tinggi deret";
        malayStrings[37] = "Jumlah game sempurna";
        malayStrings[38] = "";
        malayStrings[39] = "";
        malayStrings[40] = "";
        malayStrings[41] = "";
        malayStrings[42] = "Jumlah Menang Berlawan ";
        malayStrings[43] = "Jumlah Kalah Berlawan";

        malayStrings[44] = "Kamu Menang";
        malayStrings[45] = "";
        malayStrings[46] = "Lagi";
        malayStrings[47] = "Jawapan:";

        malayStrings[48] = "Menang Mata";
        malayStrings[49] = "Menang Emas";
        malayStrings[50] = "Perlu Emas";
        malayStrings[51] = "Buka Peti";
        malayStrings[52] = "Buka Peti";
        malayStrings[53] = "Emas Percuma";
        malayStrings[54] = "Siap";
        malayStrings[55] = "Ambil";
        // Equal text in slots 55 and 56 does not make them interchangeable, because the English
        // table gives them different wording.
        malayStrings[56] = "Ambil";
        malayStrings[57] = "Deret";
        malayStrings[58] = "ARAS";
        malayStrings[59] = "Biasa";
        malayStrings[60] = "Senang";
        malayStrings[61] = "Sukar";

        malayStrings[62] = "Soalan untuk diteka:";
        malayStrings[63] = "Klik sini untuk menulis soalan";
        malayStrings[64] = "Kategori: ";
        malayStrings[65] = "Petunjuk:";
        malayStrings[66] = "";
        malayStrings[67] = "Henti";
        malayStrings[68] = "Mula Spin";
        malayStrings[69] = "Ambil";
        malayStrings[70] = "Sudah";
        malayStrings[71] = "Lagi";
        malayStrings[72] = "Guna Hurufkecil";
        malayStrings[73] = "";
        malayStrings[74] = "";
        malayStrings[75] = "Tidak";
        malayStrings[76] = "Ini adalah nyawa terakhir kamu.";
        malayStrings[77] = "";
        malayStrings[78] = "Tutup";


        malayStrings[79] = "KEMASKINI";
        malayStrings[80] = "Versi baru telah disediakan. Sila Update";
        malayStrings[81] = "bagi mengelakkan masalah pada game anda!";
        malayStrings[82] = "Rate";
        malayStrings[83] = "Later";
        malayStrings[84] = "RATE US";
        malayStrings[85] = "Do you like this game?";
        malayStrings[86] = "If you like it, please rate";
        malayStrings[87] = "5 stars for us, Thank you.";
        malayStrings[88] = "Level Started";

        malayStrings[89] = "PERMISSION";
        malayStrings[90] = "Enable notifications to receive";
        malayStrings[91] = "alerts when your lucky draw ";
        malayStrings[92] = "spins are ready!";
        malayStrings[93] = "Loading..";
        malayStrings[94] = "Lucky Draw spin is ready!";
        malayStrings[95] = "Spin it Now!";
        malayStrings[96] = "PROSES PEMBELIAN";
        malayStrings[97] = "Pembayaran diprosess..";

        /// French
        frenchStrings[0] = "Classique";
        frenchStrings[1] = "Rival";
        frenchStrings[2] = "Aventure";
        frenchStrings[3] = "D\u00ef\u00bf\u00bdfinir et passer";
        frenchStrings[4] = "Langue";
        frenchStrings[5] = "";
        frenchStrings[6] = "";
        frenchStrings[7] = "Statistique";
        frenchStrings[8] = "";
        frenchStrings[9] = "Fait";
        frenchStrings[10] = "";
        frenchStrings[11] = "Musique";
        frenchStrings[12] = "Volume";
        frenchStrings[13] = "Supprimer mes donn\u00ef\u00bf\u00bdes";
        frenchStrings[14] = "";
        frenchStrings[15] = "Confidentialit\u00ef\u00bf\u00bd";
        frenchStrings[16] = "Soutien";

        frenchStrings[17] = "Des difficult\u00ef\u00bf\u00bds";
        frenchStrings[18] = "Profil";
        frenchStrings[19] = "Partager";
        frenchStrings[20] = "";
        frenchStrings[21] = "";
        frenchStrings[22] = "UserId";

        frenchStrings[23] = "Avertissement";
        frenchStrings[24] = "DELETE";
        frenchStrings[25] = "Annuler";
        frenchStrings[26] = "Vous comprenez que ";
        frenchStrings[27] = "vos donn\u00ef\u00bf\u00bdes seront ";
        frenchStrings[28] = "ensuite supprim\u00ef\u00bf\u00bdes ?";
        frenchStrings[29] = "Je comprends";

        frenchStrings[30] = "Pouvez-vous me dire ";
        frenchStrings[31] = "votre nom ?";

        frenchStrings[32] = "Victoire Totale";
        frenchStrings[33] = "Perte Totale";
        frenchStrings[34] = "Supposition correcte totale";
        frenchStrings[35] = "Supposition des fausses totale";
        frenchStrings[36] = "Montant le plus \u00ef\u00bf\u00bdlev\u00ef\u00bf\u00bd de la s\u00ef\u00bf\u00bdquence";
        frenchStrings[37] = "Jeu totalement parfait";
        frenchStrings[38] = "Bombe totale utilis\u00ef\u00bf\u00bde";
        frenchStrings[39] = "Recherche totale utilis\u00ef\u00bf\u00bde";
        frenchStrings[40] = "Indice total utilis\u00ef\u00bf\u00bd";
        frenchStrings[41] = "Total Undo live utilis\u00ef\u00bf\u00bd";
        frenchStrings[42] = "Victoire totale du rival";
        frenchStrings[43] = "Rival total perdu";

        frenchStrings[44] = "";
        frenchStrings[45] = "Vous perdez";
        frenchStrings[46] = "Suivant";
        frenchStrings[47] = "La r\u00ef\u00bf\u00bdponse est :";

        frenchStrings[48] = "Point de victoire";
        frenchStrings[49] = "Victoire en or";
        frenchStrings[50] = "Obtenir de l'or";
        frenchStrings[51] = "Coffre";
        frenchStrings[52] = "Coffre ouvert";
        frenchStrings[53] = "Or gratuit";
        frenchStrings[54] = "";
        frenchStrings[55] = "Gratuit";
        frenchStrings[56] = "";
        frenchStrings[57] = "";
        frenchStrings[58] = "NIVEAU";
        frenchStrings[59] = "Normal";
        frenchStrings[60] = "Facile";
        frenchStrings[61] = "Difficile";

        frenchStrings[62] = "Question de l'\u00ef\u00bf\u00bdnigme :";
        frenchStrings[63] = "Cliquez ici pour \u00ef\u00bf\u00bdcrire votre propre question";
        // Unlike its neighbours, this entry uses a literal accented character instead of an
        // escape, so its compiled text depends on the encoding the source is compiled with.
        frenchStrings[64] = "Catégorie: ";
        frenchStrings[65] = "Indice:";
        frenchStrings[66] = "Param\u00ef\u00bf\u00bdtre de mise \u00ef\u00bf\u00bd jour :";
        frenchStrings[67] = "";
        frenchStrings[68] = "";
        frenchStrings[69] = "Collecter";
        frenchStrings[70] = "";
        frenchStrings[71] = "Encore";
        frenchStrings[72] = "Utiliser des minuscules";
        frenchStrings[73] = "Annuler en direct";
        frenchStrings[74] = "";
        frenchStrings[75] = "";
        frenchStrings[76] = "C'est ton dernier live.";
        frenchStrings[77] = "Voulez-vous annuler un live?";
        frenchStrings[78] = "Close";
        frenchStrings[79] = "UPDATE";
        frenchStrings[80] = "New version is available. Please Update";
        frenchStrings[81] = "to avoid problem to your game play!";

        frenchStrings[82] = "Rate";
        frenchStrings[83] = "Later";
        frenchStrings[84] = "RATE US";
        frenchStrings[85] = "Do you like this game?";
        frenchStrings[86] = "If you like it, please rate";
        frenchStrings[87] = "5 stars for us, Thank you.";
        frenchStrings[88] = "Level Started";

        frenchStrings[89] = "PERMISSION";
        frenchStrings[90] = "Enable notifications to receive";
        frenchStrings[91] = "alerts when your lucky draw ";
        frenchStrings[92] = "spins are ready!";
        frenchStrings[93] = "Loading..";
        frenchStrings[94] = "Lucky Draw spin is ready!";
        frenchStrings[95] = "Spin it Now!";
        frenchStrings[96] = "PROCESS THE PURCHASE";
        frenchStrings[97] = "Payment is pending..";

        return 0;
    }

    /**
     * Upper-cases the range of str from 0 to 1, lower-cases the range from 1 to its length, and
     * joins the two, so "hELLO" becomes "Hello".
     */
    public static String capitalize(String str)
    {
        return TextUtil.substringRange(str, 0, 1).toUpperCase() + TextUtil.substringRange(str, 1, str.length()).toLowerCase();
    }
}
