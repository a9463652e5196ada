package com.tortazo.databinding.ui;

/**
 * A BaseActivity for the screens that hold fragments.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
