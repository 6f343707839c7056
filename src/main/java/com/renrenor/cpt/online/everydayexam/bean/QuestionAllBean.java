/*
 * Bean for one daily question: its stem, four options and the letter of the right option.
 */
package com.renrenor.cpt.online.everydayexam.bean;

/**
 * 每日一题：题干、四个选项和正确答案的字母（A 到 D）
 */
public class QuestionAllBean {

    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * A letter from A to D, naming the option getter that holds the right answer, e.g. "B" means
     * getOptionB.
     */
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswer() {
        return answer;
    }
}
