/*
 * Builds a vertical list of report titles taken from a string-array resource and hands them to
 * ReportListAdapter inside a data-bound RecyclerView, returning the binding's root as the fragment
 * view.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import app.databinding.RecyclerListBinding;

import com.koopsc.action.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the container's context, so this fragment expects a non-null container
        // view.
        RecyclerListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_report_list, container, false);

        Context context = getActivity();

        // The list is copied into an ArrayList because Arrays.asList alone returns a fixed-size
        // list.
        ArrayList<String> reports = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.array_reports)));

        RecyclerView.LayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(manager);

        RecyclerView.Adapter adapter = new ReportListAdapter(context, reports);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

}
