/*
 * Shows one comic page as a full-size image loaded by Picasso from the path passed in. The path
 * goes through the fragment arguments, not a field.
 */
package com.welbeno.ads.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One page of a comic: the picture at its path.
 */
public class DoujonPageFragment extends Fragment {

    private static final String ARG_PATH = "path";

    /**
     * Arguments survive the system recreating the fragment through its no-argument constructor,
     * which a field would not.
     */
    public static DoujonPageFragment newInstance(String path) {
        DoujonPageFragment fragment = new DoujonPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        // Picasso fetches the image asynchronously, so the view starts empty and fills in later.
        Picasso.with(getActivity()).load(getArguments().getString(ARG_PATH)).into(imageView);
        return imageView;
    }
}
