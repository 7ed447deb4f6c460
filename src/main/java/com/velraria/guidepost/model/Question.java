/*
 * Gson-mapped quiz question with its options and answer, plus a select flag the app sets at run
 * time. It is only Serializable, not Parcelable, so it moves between components through Java
 * serialization, with the Option objects serialized along with it.
 */
package com.velraria.guidepost.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One quiz question. The answer is the text of the right option; each option's id is its
 * position ("1", "2", "3") as text. select records that the user has answered.
 */
public class Question implements Serializable {

    private final static long serialVersionUID = 3021575196443517621L;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("options")
    private List<Option> options = new ArrayList<>();
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("select")
    private boolean select;

    public String getQuestion() {
        return question;
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Must be Serializable as well, because the options list is serialized with its Question.
     */
    public static class Option implements Serializable {

        private final static long serialVersionUID = -4470937185066317752L;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("option")
        private String option;

        public String getId() {
            return id;
        }

        public String getOption() {
            return option;
        }
    }
}
