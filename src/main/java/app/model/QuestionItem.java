/*
 * Plain holder for one numbered question and its answer, filled through the constructor.
 */
package app.model;

public class QuestionItem {
   public int number;
   public String question;
   public String answer;
    public QuestionItem(int number, String question, String answer) {
        this.number = number;
        this.question = question;
        this.answer = answer;
    }
}
