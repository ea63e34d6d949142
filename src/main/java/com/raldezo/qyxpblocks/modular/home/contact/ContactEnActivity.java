/*
 * A message form. The country list is fetched on creation, and selectCountry shows its names in a
 * one-wheel picker and keeps the chosen CountryModel. send checks the fields, posts country id,
 * user id, email and text, and closes the screen on success. Every request is tagged with the
 * activity and cancelled in onDestroy, so no callback reaches it afterwards.
 */
package com.raldezo.qyxpblocks.modular.home.contact;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseActivity;
import com.raldezo.qyxpblocks.callback.BaseModel;
import com.raldezo.qyxpblocks.callback.ExceptionUtil;
import com.raldezo.qyxpblocks.callback.JsonCallback;
import com.raldezo.qyxpblocks.databinding.ActivityContactEnBinding;
import com.raldezo.qyxpblocks.model.CountryModel;
import com.raldezo.qyxpblocks.utils.StringUtils;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

//  留言
public class ContactEnActivity extends BaseActivity {
    private ActivityContactEnBinding binding;
    /**
     * Filled only by a successful fetch and cleared first, so a repeated fetch replaces the list
     * instead of doubling it.
     */
    private final List<CountryModel> countries = new ArrayList<>();
    /**
     * Stays null until a wheel choice is made, and send refuses to post without it.
     */
    private CountryModel country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_en);
        binding.setLifecycleOwner(this);
        binding.setContactEn(this);
        getCountries();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    private void getCountries() {
        OkGo.<BaseModel<List<CountryModel>>>post(AppConfig.COUNTRIESLIST)
                .tag(this)
                .execute(new JsonCallback<BaseModel<List<CountryModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<CountryModel>>> response) {
                        countries.clear();
                        countries.addAll(response.body().result);
                    }
                });
    }

    public void selectCountry() {
        // The list is asked again when the first answer has not arrived.
        if (countries.isEmpty()) {
            getCountries();
            // The picker is not opened now; a later tap finds the list once a fetch has succeeded.
            toastMessage(R.string.qxljwl);
            return;
        }
        // The names keep the list's order, so the wheel index picks the matching CountryModel.
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName();
        }
        new WheelPickerDialog(this, "country", new OnWheelPickerSelected() {
            @Override
            public void onSelected(WheelPickerDialog wheelPickerDialog, String id, String[] result, int[] indexes) {
                // There is one wheel only, hence indexes[0]: choosing the third name gives index 2
                // and countries.get(2).
                country = countries.get(indexes[0]);
                binding.tvCountry.setText(result[0]);
            }
        }, names).show();
    }

    public void send() {
        String email = binding.etEmail.getText().toString().trim();
        String content = binding.etContent.getText().toString().trim();
        // Each trimmed field must hold more than whitespace, and a country must have been picked.
        if (country == null || StringUtils.isBlank(email) || StringUtils.isBlank(content)) {
            toastMessage(R.string.fill_all);
            return;
        }
        // Paired with hideLoading in onFinish, which OkGo calls after success or error alike.
        showLoading();
        OkGo.<BaseModel<Object>>post(AppConfig.ADDMESSAGE)
                .tag(this)
                .params("cid", country.getCid())
                .params("eid", UserInfoUtils.getUid())
                .params("email", email)
                .params("content", content)
                .execute(new JsonCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        // The server's error_msg field is shown even on success.
                        toastMessage(response.body().error_msg);
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseModel<Object>> response) {
                        toastMessage(ExceptionUtil.getException(response.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }
}
