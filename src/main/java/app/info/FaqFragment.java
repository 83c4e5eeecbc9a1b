/*
 * Shows the FAQ screen. Question strings from resources fill a list through FaqAdapter, and
 * tapping a row opens a dialog with that question and the answer at the same index. MainActivity's
 * app bar is hidden while the view exists, and the close button leaves through the activity's back
 * handling.
 */
package app.info;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbedex.appcountry.MainActivity;
import com.galbedex.appcountry.R;

public class FaqFragment extends Fragment
{
    public ImageView closeButton;
    public ListView faqList;
    /**
     * Filled in onCreateView. Questions and answers are matched only by index, so both resource
     * arrays must list items in the same order, and answers must be at least as long as questions.
     */
    public String[] questions;
    public String[] answers;

    public class FaqAdapter<T> extends ArrayAdapter<T>
    {
        public T[] objects;
        public Context context;
        public FaqAdapter(Context context, T[] items)
        {
            super(context,R.layout.faq_items,items);
            this.context = context;
            this.objects = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // A fresh row is inflated on every call and convertView is ignored, so a row can never
            // show a question left over from recycling.
            @SuppressLint("ViewHolder") View cv = LayoutInflater.from(context).inflate(R.layout.faq_items, null, true);
            TextView textView = cv.findViewById(R.id.tv_faq);
            // Reads the fragment's questions array by position rather than objects; the two agree
            // because onCreateView passes questions as the items.
            textView.setText(questions[position]);
            return cv;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_f_a_qs, container, false);

        closeButton = view.findViewById(R.id.iv_helpPage_close);
        faqList = view.findViewById(R.id.lv_faqs);
        questions = getResources().getStringArray(R.array.faq_questions);
        answers = getResources().getStringArray(R.array.faq_answers);
        FaqAdapter faqAdapter = new FaqAdapter(getActivity(), questions);
        faqList.setAdapter(faqAdapter);
        faqAdapter.notifyDataSetChanged();

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getActivity().onBackPressed();
            }
        });

        faqList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                final Dialog dg = new Dialog(getActivity());
                dg.setContentView(R.layout.faq_answers);
                // The transparent window background leaves only the dialog layout's own shapes
                // visible. The animation style is set before show() so it takes effect when the
                // dialog opens.
                dg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dg.getWindow().getAttributes().windowAnimations = R.style.AppInfoDialogAnimation;

                TextView faqTitle =dg.findViewById(R.id.tv_faqAnswers_title);
                TextView faqAnswer =dg.findViewById(R.id.tv_faqAnswers_text);
                Button done = dg.findViewById(R.id.bt_faqAnswers_done);

                faqTitle.setText(questions[position]);
                faqAnswer.setText(answers[position]);

                // Each tap creates a new dialog and listener, so the Done button dismisses only
                // its own dialog.
                done.setOnClickListener(new DismissListener(FaqFragment.this, dg));
                dg.show();
            }
        });

        // Hidden here and shown again in onDestroyView().
        MainActivity.appBar.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        MainActivity.appBar.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
