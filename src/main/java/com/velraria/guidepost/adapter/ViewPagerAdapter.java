package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velraria.guidepost.R;
import com.velraria.guidepost.activity.CongratulationActivity;
import com.velraria.guidepost.databinding.QuestionLayoutBinding;
import com.velraria.guidepost.model.Question;
import com.velraria.guidepost.utility.CustomViewPager;
import com.velraria.guidepost.utility.SharedPreferenceUtil;

import java.util.List;

/**
 * Pages through quiz questions, with one question and three options per page. Tapping an option
 * disables all three frames and compares the option's trimmed text with the trimmed answer. A
 * match paints that frame green, shows the praise text and adds one to the score kept in
 * SharedPreferenceUtil. A miss paints the frame violet and then paints green every option whose
 * text equals the answer. On the last page, once setCorrectAns runs, after one second the adapter
 * starts CongratulationActivity with the score as "correct/total" and finishes the host activity.
 * The count builds on whatever SharedPreferenceUtil held when the quiz began.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<Question> questionList;
    private LayoutInflater layoutInflater;
    private CustomViewPager viewPager;
    /**
     * Mirrors the persisted score after each correct pick.
     */
    private int score = 0;

    private boolean isLast = false;
    /**
     * Loaded once and reused for every highlighted frame on every page.
     */
    private Drawable greenDrawale, violetDrawable;
    private int white;

    public ViewPagerAdapter(Activity activity, List<Question> questionList, CustomViewPager viewPager) {
        this.activity = activity;
        this.questionList = questionList;
        this.viewPager = viewPager;
        greenDrawale = ContextCompat.getDrawable(activity, R.drawable.green_rect);
        violetDrawable = ContextCompat.getDrawable(activity, R.drawable.violet_rect);
        white = ContextCompat.getColor(activity, R.color.white);
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Assumes a non-null list.
        return questionList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page's root view as its key, so identity comparison is
        // enough.
        return view == o;
    }

    /**
     * Removes the same root view that instantiateItem added.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        Question question = questionList.get(position);

        QuestionLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.question_layout, container, false);
        binding.tvQuestion.setText(question.getQuestion());
        // Each question needs at least three options; fewer throws IndexOutOfBoundsException when
        // the page is built.
        binding.tvOption1.setText(question.getOptions().get(0).getOption());
        binding.tvOption2.setText(question.getOptions().get(1).getOption());
        binding.tvOption3.setText(question.getOptions().get(2).getOption());

        binding.optionFrame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("click", "click");

                // Disabling all three frames first lets each page accept one answer only, so a
                // second tap cannot score again.
                disableView(binding);

                question.setSelect(true);
                // The number 1 to 3 tells the painting methods which frame to change.
                checkAnswer(question, binding.tvOption1.getText().toString().trim(), 1, binding);

            }
        });

        binding.optionFrame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                disableView(binding);

                question.setSelect(true);
                checkAnswer(question, binding.tvOption2.getText().toString().trim(), 2, binding);
            }
        });

        binding.optionFrame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableView(binding);

                question.setSelect(true);
                checkAnswer(question, binding.tvOption3.getText().toString().trim(), 3, binding);
            }
        });


        // attaching layout to view.
        container.addView(binding.getRoot());
        // This root view is both the page added to the container and the key matched in
        // isViewFromObject.
        return binding.getRoot();
    }

    private void enableView(QuestionLayoutBinding binding) {
        binding.optionFrame1.setEnabled(true);
        binding.optionFrame2.setEnabled(true);
        binding.optionFrame3.setEnabled(true);
    }

    private void disableView(QuestionLayoutBinding binding) {
        binding.optionFrame1.setEnabled(false);
        binding.optionFrame2.setEnabled(false);
        binding.optionFrame3.setEnabled(false);
    }


    private void checkAnswer(Question question, String selectedAns, int optionNumber, QuestionLayoutBinding binding) {

        // Comparison is exact and case-sensitive after trimming, so " Paris " matches "Paris" but
        // "paris" does not.
        if (selectedAns.equals(question.getAnswer().trim())) {
            setCorrectAns(optionNumber, binding, true);

        } else {

            setWrongAnswer(optionNumber, binding);
            getRightAns(question, binding);
        }
    }

    /**
     * Each option's id string is parsed as the frame number, so only ids "1" to "3" paint a frame;
     * a non-numeric id throws NumberFormatException.
     */
    private void getRightAns(Question question, QuestionLayoutBinding binding) {
        for (int i = 0; i < question.getOptions().size(); i++) {
            if (question.getAnswer().trim().equals(question.getOptions().get(i).getOption())) {
                // Passing false reveals the answer without praise or a point. On a miss the
                // last-page hand-off runs only through this call, so it needs an option whose text
                // equals the answer.
                setCorrectAns(Integer.parseInt(question.getOptions().get(i).getId()), binding, false);
            }
        }
    }

    /**
     * Besides painting the chosen frame, this hides the praise text.
     */
    private void setWrongAnswer(int optionNumber, QuestionLayoutBinding binding) {
        if (optionNumber == 1) {
            binding.optionFrame1.setBackground(violetDrawable);
            binding.ivWrong1.setVisibility(View.VISIBLE);
            binding.tvOption1.setTextColor(white);
            binding.tvNiceWork.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 2) {
            binding.optionFrame2.setBackground(violetDrawable);
            binding.ivWrong2.setVisibility(View.VISIBLE);
            binding.tvOption2.setTextColor(white);
            binding.tvNiceWork.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 3) {
            binding.optionFrame3.setBackground(violetDrawable);
            binding.ivWrong3.setVisibility(View.VISIBLE);
            binding.tvOption3.setTextColor(white);
            binding.tvNiceWork.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * isUserPick is true only when the user's own pick was correct: it shows the praise and adds
     * a point. It is false when revealing the right option after a miss.
     */
    private void setCorrectAns(int optionNumber, QuestionLayoutBinding binding, boolean isUserPick) {

        // An option number outside 1 to 3 paints nothing but still goes through the score and
        // last-page steps below.
        if (optionNumber == 1) {
            binding.optionFrame1.setBackground(greenDrawale);
            binding.ivCorrect1.setVisibility(View.VISIBLE);
            binding.tvOption1.setTextColor(white);
        } else if (optionNumber == 2) {
            binding.optionFrame2.setBackground(greenDrawale);
            binding.ivCorrect2.setVisibility(View.VISIBLE);
            binding.tvOption2.setTextColor(white);
        } else if (optionNumber == 3) {
            binding.optionFrame3.setBackground(greenDrawale);
            binding.ivCorrect3.setVisibility(View.VISIBLE);
            binding.tvOption3.setTextColor(white);
        }

        if (isUserPick) {
            binding.tvNiceWork.setVisibility(View.VISIBLE);
            // Read, add one, write back: a stored 2 becomes 3.
            SharedPreferenceUtil.setScore(SharedPreferenceUtil.getScore() + 1);
            score = SharedPreferenceUtil.getScore();
        }

        // With 5 questions this holds when the current item is 4.
        if (viewPager.getCurrentItem() == (questionList.size() - 1)) {


            // The Handler posts to the thread that handled the click, and the one-second delay
            // keeps the coloured answer visible before leaving.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // For example, 3 correct out of 5 questions gives "3/5".
                    String myScore = SharedPreferenceUtil.getScore() + "/" + questionList.size();


                    activity.startActivity(new Intent(activity, CongratulationActivity.class).putExtra("score", myScore));

                    // Finishing takes the quiz off the back stack, so Back from the results screen
                    // does not return to it.
                    activity.finish();
                }
            }, 1000);

        }

    }

    private void setCurrentItem() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
