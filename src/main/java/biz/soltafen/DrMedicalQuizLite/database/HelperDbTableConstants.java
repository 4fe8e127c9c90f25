package biz.soltafen.DrMedicalQuizLite.database;

/**
 * Row holders filled by HelperDBDataSource, one inner class per question table.
 */
public class HelperDbTableConstants {

    //multichoice question: tb_questions_1 to tb_questions_5
    public class QuizConstans {
        /**
         * A non-static inner class, so it is created through an enclosing instance, e.g. outer.new
         * QuizConstans().
         */
        private long id;
        private long level;
        private String question;
        private String a;
        private String b;
        private String c;
        private String ans;
        private String img;
        private String imgId;

        public void setId(long id) { this.id = id; }
        public void setQLevel(long level) { this.level = level; }
        public void setQuestion(String question) { this.question = question; }
        public void setA(String a) { this.a = a; }
        public void setB(String b) { this.b = b; }
        public void setC(String c) { this.c = c; }
        public void setANS(String ans) { this.ans = ans; }
        public void setImg(String img) { this.img = img; }
        public void setImgID(String imgId) { this.imgId = imgId; }

        public String getQuestion() { return question; }
        public String getA() { return a; }
        public String getB() { return b; }
        public String getC() { return c; }
        public String getAns() { return ans; }
        public String getImg() { return img; }
        public String getImgid() { return imgId; }
    }

    //photo guess: tb_anagramphotos
    public class PhotoConstans {
        /**
         * Also an inner class that needs an enclosing HelperDbTableConstants instance.
         */
        private long id;
        private long level;
        private String word;
        private String letters;
        private String hintImgId;

        public void setId(long id) { this.id = id; }
        public void setQLevel(long level) { this.level = level; }
        public void setWord(String word) { this.word = word; }
        public void setLetters(String letters) { this.letters = letters; }
        public void setHintimgid(String hintImgId) { this.hintImgId = hintImgId; }

        public String getWord() { return word; }
        public String getLetters() { return letters; }
        public String getHintimgid() { return hintImgId; }
    }

    //anagram: tb_anagma
    public class AnagramConstans {
        private long id;
        private long level;
        /**
         * The tests drop spaces and lower-case this word before spelling it on the keys.
         */
        private String word;
        private String letters;
        /**
         * The tests pick the shown question by this text, so two equal hints in one level make
         * that pick ambiguous.
         */
        private String hintText;

        public void setId(long id) { this.id = id; }
        public void setQLevel(long level) { this.level = level; }
        public void setWord(String word) { this.word = word; }
        public void setLetters(String letters) { this.letters = letters; }
        public void setHinttext(String hintText) { this.hintText = hintText; }

        public String getWord() { return word; }
        public String getLetters() { return letters; }
        public String getHinttext() { return hintText; }
    }

    //twister: tb_twister
    public class TwisterConstans {
        /**
         * Also an inner class that needs an enclosing HelperDbTableConstants instance.
         */
        private long id;
        private long level;
        private String ansA;
        private String ansB;
        private String ans;

        public void setId(long id) { this.id = id; }
        public void setQLevel(long level) { this.level = level; }
        public void setAnsa(String ansA) { this.ansA = ansA; }
        public void setAnsb(String ansB) { this.ansB = ansB; }
        public void setAns(String ans) { this.ans = ans; }

        public String getAnsa() { return ansA; }
        public String getAnsb() { return ansB; }
        public String getAns() { return ans; }
    }

    //did you know: tb_didyouknow
    public class DidYouKnowConstans {
        private long id;
        private long level;
        private String text;

        public void setId(long id) { this.id = id; }
        public void setQLevel(long level) { this.level = level; }
        public void setText(String text) { this.text = text; }
    }
}
