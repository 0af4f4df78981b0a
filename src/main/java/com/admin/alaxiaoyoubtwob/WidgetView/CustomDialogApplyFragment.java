/*
 * Shows a dialog with a grid of chosen areas and add, confirm and cancel buttons, and passes add
 * and confirm to the hosting activity. The span count travels in the fragment's arguments. The
 * adapter is a plain field set through the setter, so it must be set before the view is created.
 * Cancel only dismisses the dialog, and confirm leaves it open.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_apply_areas_list;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;

/**
 * 申请代理区域: the areas chosen, in a grid, with adding one and sending the application. Its
 * activity is the ICustomApplyDialog that does both; onConfirm gets the login token to send with.
 */
public class CustomDialogApplyFragment extends DialogFragment {

    private Adapter_apply_areas_list adapter_apply_areas_list;

    /**
     * @param spanCount areas in a row of the grid
     */
    public static CustomDialogApplyFragment getInstance(int spanCount) {
        // getInstance stores the span count in the arguments, which onCreateView reads; a fragment
        // built any other way has no arguments to read.
        CustomDialogApplyFragment fragment = new CustomDialogApplyFragment();
        Bundle args = new Bundle();
        args.putInt("spanCount", spanCount);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAdapter_apply_areas_list(Adapter_apply_areas_list adapter) {
        adapter_apply_areas_list = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apply_areas, container, false);
        RecyclerView areas = view.findViewById(R.id.rv_apply_areas);
        areas.setLayoutManager(new GridLayoutManager(getContext(), getArguments().getInt("spanCount")));
        areas.setAdapter(adapter_apply_areas_list);
        // The host activity must implement ICustomApplyDialog; otherwise this cast throws
        // ClassCastException when the view is created.
        final ICustomApplyDialog listener = (ICustomApplyDialog) getActivity();
        view.findViewById(R.id.tv_add_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddress(v);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from the "Login" store at the moment of the tap, not when the
                // dialog opens.
                listener.onConfirm(SaveUtils.INSTANCE.getMess(getContext(), "Login", "token"));
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
