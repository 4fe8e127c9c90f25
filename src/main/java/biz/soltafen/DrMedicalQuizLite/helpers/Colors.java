/*
 * Maps a theme number and a slot number to a colour string made of '#' and six hex digits. The
 * public themeNoForColor answers theme 0 and themes 11 to 15 from its own if chains. It passes
 * themes 21 to 25 to PhotoGuessThemes and themes 31 to 35 to TwisterThemes, handing on both
 * numbers unchanged. The class has no fields, so calls need no set order and every instance gives
 * the same answer for the same pair. Any pair with no entry comes back as null, so callers must
 * handle null.
 */
package biz.soltafen.DrMedicalQuizLite.helpers;

public class Colors
{
    /**
     * Tests the theme blocks in turn, and each block returns at the first if whose colorNo
     * matches. If a block has no entry for the requested slot, control leaves the block and runs
     * through the later theme checks. None of those can match the same themeNo, so control reaches
     * the final return null. For example, (11, 11) gives "#434A54", while (12, 11) falls out of
     * the theme 12 block and gives null.
     */
    public String themeNoForColor(final int themeNo, final int colorNo)
    {
        // themes for main tables - 0- default
        if(themeNo==0) {
            if(colorNo==1) return "#4A5669";
            if(colorNo==2) return "#AAB2BD";
            if(colorNo==3) return "#7DD1EE";
            if(colorNo==4) return "#8C999D";

            if(colorNo==5) return "#A592C5";
            if(colorNo==6) return "#E6E9ED";
            if(colorNo==7) return "#ED5665";
            if(colorNo==8) return "#ED5665";
            if(colorNo==9) return "#4A5669";

            if(colorNo==10) return "#46BEA7";
            if(colorNo==11) return "#F5F5F5";
            if(colorNo==12) return "#868695";
            if(colorNo==13) return "#626B7B";

            if(colorNo==14) return "#3ABEA7";
            if(colorNo==15) return "#E7EBF0";
            if(colorNo==16) return "#E6B861";
            if(colorNo==17) return "#3F5B53";
            if(colorNo==18) return "#F5E8CE";
            if(colorNo==19) return "#CCE1B1";
            if(colorNo==20) return "#E8EAF5";
            if(colorNo==21) return "#E8EAF5";
            if(colorNo==22) return "#8C939A";
            if(colorNo==23) return "#20D7BB";
            if(colorNo==24) return "#F1F4F5";
            if(colorNo==25) return "#F3CB0A"; //padU
            if(colorNo==26) return "#F3CB0A"; //padU
            if(colorNo==27) return "#03C9FC"; //padU
            if(colorNo==28) return "#A3ADC2";
            
            // Slots 29 and 44 are written with lowercase hex letters while the rest use uppercase,
            // so a caller that compares returned strings with case-sensitive equality will not
            // treat them as matching an uppercase spelling of the same digits.
            if(colorNo==29) return "#3b5998";  // FB
            if(colorNo==30) return "#394F6B";  // FB
            
            if(colorNo==31) return "#000000";  //PicLearn
            if(colorNo==32) return "#C39857";  //PicLearn
            if(colorNo==33) return "#848585";  //PicLearn
            if(colorNo==34) return "#993822";  //PicLearn
            if(colorNo==35) return "#5D6B7A";  //PicLearn
            if(colorNo==36) return "#6D7686";  //PicLearn
            if(colorNo==37) return "#425160";  //PicLearn
            if(colorNo==38) return "#1D3253";  //PicLearn
            if(colorNo==39) return "#EEF2F3";  // FB
            if(colorNo==40) return "#3F4E5F";  // TempPicLearn
            if(colorNo==41) return "#2C3E50";  // TemPicLearn
            if(colorNo==42) return "#626B7B";  // TemPicLearn
            if(colorNo==43) return "#555555";  // TemPicLearn
            if(colorNo==44) return "#7f8c8d";  // TemPicLearn
            if(colorNo==45) return "#3CA2E0";  // TemPicLearn
            if(colorNo==46) return "#FFFFFF";  // TemPicLearn
            if(colorNo==47) return "#89B84A";  // TemPicLearn
            if(colorNo==48) return "#4373B0";  // TemPicLearn
            if(colorNo==49) return "#CDD4D7";  // TemPicLearn
            if(colorNo==50) return "#50C5B0";  // TemPicLearn
            if(colorNo==51) return "#04C7FF";  // TemPicLearn
            if(colorNo==52) return "#FF8F00";  // TemPicLearn
            
            if(colorNo==53) return "#21C3AF"; //padU
            if(colorNo==54) return "#CED3D3";
            if(colorNo==55) return "#919D9D";
            if(colorNo==56) return "#CED3D3";
            if(colorNo==57) return "#E78F46";
            if(colorNo==58) return "#FBF7E8";
            if(colorNo==59) return "#FFFFFF";
            if(colorNo==60) return "#45C7A9";
            if(colorNo==61) return "#ED6A6B";
            if(colorNo==62) return "#919D9D";
            if(colorNo==63) return "#717A7A";
            if(colorNo==64) return "#EEF2F2";
            if(colorNo==65) return "#8AB74A";
            if(colorNo==66) return "#2D4055";
        }

        // Themes 11 to 15 share one slot layout numbered 1 to 13, and the block for theme 11 is
        // the only one that defines slot 11. Slot 8 is "#ED5665" and slot 9 is "#77C8AF" in all
        // five of these themes. Slot 8's value also appears in theme 0 at slots 7 and 8.
        if (themeNo==11) {
            if(colorNo==1) return "#BCCDD8";
            if(colorNo==2) return "#D1DAE4";
            if(colorNo==3) return "#80ABB7";
            if(colorNo==4) return "#5798A4";

            if(colorNo==5) return "#BCCDD8";
            if(colorNo==6) return "#104137";
            if(colorNo==7) return "#7293C2";
            if(colorNo==8) return "#ED5665";
            if(colorNo==9) return "#77C8AF";

            if(colorNo==10) return "#434A54";
            if(colorNo==11) return "#434A54";
            if(colorNo==12) return "#60848A";
            if(colorNo==13) return "#798C94";     // table - backGround
        }
        
        if (themeNo==12) {
            if(colorNo==1) return "#ECD8BE";
            if(colorNo==2) return "#F5E8CE";
            if(colorNo==3) return "#D5BDA1";
            if(colorNo==4) return "#AB9070";

            if(colorNo==5) return "#D4C6AB";
            if(colorNo==6) return "#E6B861";
            if(colorNo==7) return "#BFA687";
            if(colorNo==8) return "#ED5665";
            if(colorNo==9) return "#77C8AF";

            if(colorNo==10) return "#3F3D3C";
            // This block, like those for themes 13 to 15, has no slot 11, so (12, 11) returns null
            // rather than a colour.
            if(colorNo==12) return "#A18565";
            if(colorNo==13) return "#89908B";     // table - backGround
        }
        
        if (themeNo==13) {
            if(colorNo==1) return "#C1CDBA";
            if(colorNo==2) return "#D0D8CB";
            if(colorNo==3) return "#96AE8B";
            if(colorNo==4) return "#89A57D";

            if(colorNo==5) return "#C1CDBA";
            if(colorNo==6) return "#527098";
            if(colorNo==7) return "#7293C2";
            if(colorNo==8) return "#ED5665";
            if(colorNo==9) return "#77C8AF";

            if(colorNo==10) return "#104137";
            if(colorNo==12) return "#769484";
            if(colorNo==13) return "#7B8C8A";     // table - backGround
        }
        
        if (themeNo==14) {
            if(colorNo==1) return "#D8DCE6";
            if(colorNo==2) return "#E7E9F4";
            if(colorNo==3) return "#BDC8D3";
            if(colorNo==4) return "#94A4A4";

            if(colorNo==5) return "#D8DEEF";
            if(colorNo==6) return "#326A70";
            if(colorNo==7) return "#62B5BE";
            if(colorNo==8) return "#ED5665";
            if(colorNo==9) return "#77C8AF";

            if(colorNo==10) return "#1E3537";
            if(colorNo==12) return "#94A4A4";
            if(colorNo==13) return "#829199";     // table - backGround
        }
        
        if (themeNo==15) {
            if(colorNo==1) return "#C9D2EA";
            if(colorNo==2) return "#F4F5F5";
            if(colorNo==3) return "#9FB4DB";
            if(colorNo==4) return "#85A2D1";

            if(colorNo==5) return "#D8DEEF";
            if(colorNo==6) return "#5B4F71";
            if(colorNo==7) return "#A69CB6";
            if(colorNo==8) return "#ED5665";
            if(colorNo==9) return "#77C8AF";

            if(colorNo==10) return "#1E3537";
            if(colorNo==12) return "#8296AC";
            if(colorNo==13) return "#7D8E99";     // table - backGround
        }
        
        // Each dispatch only forwards the call, and PhotoGuessThemes checks themeNo again to pick
        // its own block. A new theme in this range needs a dispatch line here and a block in the
        // helper, or every slot for it gives null. For example, (22, 14) is forwarded and returns
        // "#186F72".
        if (themeNo==21)
            return PhotoGuessThemes(themeNo, colorNo);
        if (themeNo==22)
            return PhotoGuessThemes(themeNo, colorNo);
        if (themeNo==23)
            return PhotoGuessThemes(themeNo, colorNo);
        if (themeNo==24)
            return PhotoGuessThemes(themeNo, colorNo);
        if (themeNo==25)
            return PhotoGuessThemes(themeNo, colorNo);
        // TwisterThemes defines only slots 1 to 9 for each of these themes, so for example (33,
        // 10) is forwarded and comes back as null.
        if (themeNo==31)
            return TwisterThemes(themeNo, colorNo);
        if (themeNo==32)
            return TwisterThemes(themeNo, colorNo);
        if (themeNo==33)
            return TwisterThemes(themeNo, colorNo);
        if (themeNo==34)
            return TwisterThemes(themeNo, colorNo);
        if (themeNo==35)
            return TwisterThemes(themeNo, colorNo);
        
        
        // Reached for any theme with no block or dispatch: 1 to 10, 16 to 20, 26 to 30, anything
        // above 35, and negative numbers. It is also reached for theme 0 or themes 11 to 15 when
        // the requested slot is missing from that theme's block.
        return null;
    }

    /**
     * Called only from themeNoForColor for themes 21 to 25. Each of the five blocks covers slots 1
     * to 16 with no gaps. Slots 5, 11 and 12 hold the same strings in all five themes ("#FFFFFF",
     * "#F5F5F5", "#FFFFFF"). Slot 14 is "#186F72" and slot 15 is "#A0D6D7" in every theme except
     * 21.
     */
    private String PhotoGuessThemes(final int themeNo, final int colorNo)
    {
        if (themeNo==21) { //blue
            if(colorNo==1) return "#96D0D1";        //text questions
            if(colorNo==2) return "#3F5B53";        //text options
            if(colorNo==3) return "#96D0D1";        //headrs table
            // Slot 4 carries the same value as slots 13 and 14 in this theme. In themes 22, 23 and
            // 25 it matches slots 13 and 16 instead, and in theme 24 it matches slot 16 alone.
            if(colorNo==4) return "#176467";  
            
            if(colorNo==5) return "#FFFFFF";// tableBgr
            if(colorNo==6) return "#104137";//OptionText
            if(colorNo==7) return "#96D0D1";//deg1
            if(colorNo==8) return "#128893";//deg2
            if(colorNo==9) return "#96D0D1"; //questionDescription grdient
            
            // Slot 10 repeats slot 2 in this theme and in theme 22. Theme 25 ties it to slot 8,
            // and theme 24 ties it to slot 13.
            if(colorNo==10) return "#3F5B53";   
            if(colorNo==11) return "#F5F5F5";  //borderBE
            if(colorNo==12) return "#FFFFFF";  //rect transparency
            if(colorNo==13) return "#176467";     // table - backGround
            if(colorNo==14) return "#176467";      //scores input
            if(colorNo==15) return "#96D0D1";     //imageView border
            if(colorNo==16) return "#46BEA7";     //quction description
        }
        if (themeNo==22) { //yellow
            if(colorNo==1) return "#F5E8CE";        //text questions
            if(colorNo==2) return "#A28665";        //text options
            if(colorNo==3) return "#F5E7CE";        //headrs table
            if(colorNo==4) return "#E6B860";  
            
            if(colorNo==5) return "#FFFFFF";// tableBgr
            if(colorNo==6) return "#A28665";//OptionText
            if(colorNo==7) return "#F5E8CE";//deg1
            if(colorNo==8) return "#C2A98B";//deg2
            if(colorNo==9) return "#F5E8CE"; //questionDescription grdient
            
            if(colorNo==10) return "#A28665";   
            if(colorNo==11) return "#F5F5F5";  //borderBE
            if(colorNo==12) return "#FFFFFF";  //rect transparency
            if(colorNo==13) return "#E6B860";     // table - backGround
            if(colorNo==14) return "#186F72";      //scores input
            if(colorNo==15) return "#A0D6D7";     //imageView border
            if(colorNo==16) return "#E6B860";     //quction description
        }
        if (themeNo==23) { //green
            if(colorNo==1) return "#CCE1B1";        //text questions
            if(colorNo==2) return "#3F5B53";        //text options
            if(colorNo==3) return "#CCE0B1";        //headrs table
            if(colorNo==4) return "#5F845C";  
            
            if(colorNo==5) return "#FFFFFF";// tableBgr
            if(colorNo==6) return "#104137";//OptionText
            if(colorNo==7) return "#CCE1B1";//deg1
            if(colorNo==8) return "#ABD47E";//deg2
            if(colorNo==9) return "#CCE1B1"; //questionDescription grdient
            
            if(colorNo==10) return "#688A7D";   
            if(colorNo==11) return "#F5F5F5";  //borderBE
            if(colorNo==12) return "#FFFFFF";  //rect transparency
            if(colorNo==13) return "#5F845C";     // table - backGround
            if(colorNo==14) return "#186F72";      //scores input
            if(colorNo==15) return "#A0D6D7";     //imageView border
            if(colorNo==16) return "#5F845C";     //quction description
        }
        // Slot 9 differs from slot 1 only in this theme. In themes 21, 22, 23 and 25 the two slots
        // hold the same string.
        if (themeNo==24) { //blue 2
            if(colorNo==1) return "#E8EAF5";        //text questions
            if(colorNo==2) return "#536F8D";        //text options
            if(colorNo==3) return "#E8EAF5";        //headrs table
            if(colorNo==4) return "#7998A3";  
            if(colorNo==5) return "#FFFFFF";// tableBgr
            if(colorNo==6) return "#0E6064";//OptionText
            if(colorNo==7) return "#E8EAF5";//deg1
            if(colorNo==8) return "#0E6064";//deg2
            // Here slot 9 takes the value used for slot 14 in themes 22 to 25, so it no longer
            // matches slot 1 as it does in the other themes.
            if(colorNo==9) return "#186F72"; //questionDescription grdient
            if(colorNo==10) return "#166467";   
            if(colorNo==11) return "#F5F5F5";  //borderBE
            if(colorNo==12) return "#FFFFFF";  //rect transparency
            if(colorNo==13) return "#166467";     // table - backGround
            if(colorNo==14) return "#186F72";      //scores input
            if(colorNo==15) return "#A0D6D7";     //imageView border
            if(colorNo==16) return "#7998A3";     //quction description
        }
        if (themeNo==25) { //blue 3
            if(colorNo==1) return "#E8EAF5";        //text questions
            if(colorNo==2) return "#536F8D";        //text options
            if(colorNo==3) return "#E8EAF5";        //headrs table
            if(colorNo==4) return "#6B92C8";  
            
            if(colorNo==5) return "#FFFFFF";// tableBgr
            if(colorNo==6) return "#1F3537";//OptionText
            if(colorNo==7) return "#E8EAF5";//deg1
            if(colorNo==8) return "#A7C0E0";//deg2
            if(colorNo==9) return "#E8EAF5"; //questionDescription grdient
            if(colorNo==10) return "#A7C0E0";   
            if(colorNo==11) return "#F5F5F5";  //borderBE
            if(colorNo==12) return "#FFFFFF";  //rect transparency
            if(colorNo==13) return "#6B92C8";     // table - backGround
            if(colorNo==14) return "#186F72";      //scores input
            if(colorNo==15) return "#A0D6D7";     //imageView border
            if(colorNo==16) return "#6B92C8";     //quction description
        }
        
        // Reached when colorNo is outside 1 to 16 for a listed theme. It is also reached for any
        // themeNo other than 21 to 25, though themeNoForColor never sends one of those here.
        return null;
    }
    
    /**
     * Called only from themeNoForColor for themes 31 to 35, and each block covers slots 1 to 9. In
     * every theme, slots 5 and 8 hold the same string as slot 4. In themes 32, 33 and 34, slot 7
     * equals slot 2, while in themes 31 and 35 the two slots differ.
     */
    private String TwisterThemes(final int themeNo, final int colorNo){
        // Slot 9 equals slot 8 only in this theme. In themes 32 to 35, slot 9 has its own value,
        // distinct from slots 4, 5 and 8.
        if (themeNo==31) { //green-black
            if(colorNo==1) return "#96D0D1";    //header
            if(colorNo==2) return "#1B2623";    //2 colors steps
            if(colorNo==3) return "#104137";    //footer
            if(colorNo==4) return "#96D0D1";    //deg1 gradient
            if(colorNo==5) return "#96D0D1";    //deg1 gradient
            if(colorNo==6) return "#57847D";    //deg2 gradient
            if(colorNo==7) return "#1B2824";    //deg2 gradient
            if(colorNo==8) return "#96D0D1";    //deg3 gradient
            if(colorNo==9) return "#96D0D1";    //deg3 gradient
        }
        if (themeNo==32) { //yellow-orange
            if(colorNo==1) return "#F5E8CE";    //header
            if(colorNo==2) return "#322C24";    //2 colors steps
            if(colorNo==3) return "#A28665";    //footer
            if(colorNo==4) return "#F5E8CE";    //deg1 gradient
            if(colorNo==5) return "#F5E8CE";    //deg1 gradient
            if(colorNo==6) return "#C2A98B";    //deg2 gradient
            if(colorNo==7) return "#322C24";    //deg2 gradient
            if(colorNo==8) return "#F5E8CE";    //deg3 gradient
            if(colorNo==9) return "#7F6A53";    //deg3 gradient
        }
        if (themeNo==33) {                //green
            if(colorNo==1) return "#E7EEDE";    //header
            if(colorNo==2) return "#28362F";    //2 colors steps
            if(colorNo==3) return "#5F845C";    //footer
            if(colorNo==4) return "#CCE1B1";    //deg1 gradient
            if(colorNo==5) return "#CCE1B1";    //deg1 gradient
            if(colorNo==6) return "#94B282";    //deg2 gradient
            if(colorNo==7) return "#28362F";    //deg2 gradient
            if(colorNo==8) return "#CCE1B1";    //deg3 gradient
            if(colorNo==9) return "#506B51";    //deg3 gradient
        }
        if (themeNo==34) {  //blue
            if(colorNo==1) return "#E8EAF5";    //header
            if(colorNo==2) return "#273232";    //2 colors steps
            if(colorNo==3) return "#A4BBDD";    //footer
            if(colorNo==4) return "#E8EAF5";    //deg1 gradient
            if(colorNo==5) return "#E8EAF5";    //deg1 gradient
            if(colorNo==6) return "#8BA5B3";    //deg2 gradient
            if(colorNo==7) return "#273232";    //deg2 gradient
            if(colorNo==8) return "#E8EAF5";    //deg3 gradient
            if(colorNo==9) return "#62797F";    //deg3 gradient
        }
        // Slots 2 and 7 differ here, as in theme 31, so the step colour and the second deg2 value
        // are set apart.
        if (themeNo==35) {  //blue 2
            if(colorNo==1) return "#E8EAF5";    //header
            if(colorNo==2) return "#21272E";    //2 colors steps
            if(colorNo==3) return "#6B92C8";    //footer
            if(colorNo==4) return "#E8EAF5";    //deg1 gradient
            if(colorNo==5) return "#E8EAF5";    //deg1 gradient
            if(colorNo==6) return "#A7C0E0";    //deg2 gradient
            if(colorNo==7) return "#232931";    //deg2 gradient
            if(colorNo==8) return "#E8EAF5";    //deg3 gradient
            if(colorNo==9) return "#5C769B";    //deg3 gradient
        }
        // Returned when colorNo falls outside 1 to 9, or when themeNo is not 31 to 35, though the
        // public method never passes a themeNo outside that range.
        return null;
    }
}
