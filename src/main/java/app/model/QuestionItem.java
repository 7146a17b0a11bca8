package app.model;

/**
 * Plain holder with public mutable fields. The constructor stores the values as given, including
 * null.
 */
public class QuestionItem {
   public int code;
   public String title;
   public String link;
    public QuestionItem(int code, String title, String link) {
        this.code = code;
        this.title = title;
        this.link = link;
    }
}
