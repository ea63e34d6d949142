/*
 * Lists the saved block programs for the current product and command type in a five-column grid,
 * and lets the user open, add, delete, download and upload them. The list lives in the shared
 * AppConfig.cacheList and is persisted through CacheUtil under command_type; every change writes
 * the whole list back and refreshes the adapter. onResume reloads from the cache, so the grid and
 * the download and upload icons catch up after returning from the editor. Uploading walks the list
 * one program at a time, and each request's success callback starts the next check.
 */
package com.raldezo.qyxpblocks.modular.program;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseActivity;
import com.raldezo.qyxpblocks.callback.BaseModel;
import com.raldezo.qyxpblocks.callback.ExceptionUtil;
import com.raldezo.qyxpblocks.callback.JsonCallback;
import com.raldezo.qyxpblocks.databinding.ActivityProgramListBinding;
import com.raldezo.qyxpblocks.model.CommandModel;
import com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity;
import com.raldezo.qyxpblocks.utils.CacheUtil;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import java.util.List;

import kotlin.Unit;

public class ProgramListActivity extends BaseActivity {

    private ActivityProgramListBinding binding;
    /**
     * The editor to open for a program. It stays null for products other than pid 32 and 33, and
     * then taps on items and on add do nothing.
     */
    private Intent intent;
    private final OperateProgramUtil operateProgramUtil = new OperateProgramUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_list);
        binding.setProgramList(this);
        binding.setLifecycleOwner(this);
        initView();
        initAdapter();
    }

    private void initView() {
        // command_type must be set before the adapter or the list is loaded, since it selects
        // which cached list and which server list are used; it defaults to 1.
        command_type = getIntent().getIntExtra("command_type", 1);
        initIntent();
    }

    private void initIntent() {
        switch (AppConfig.productListModel.getPid()) {
            case "32":
            case "33":
                intent = new Intent(this, ProgramWebCB26Activity.class);
                break;
        }
    }

    private ProgramListAdapter adapter;

    private int command_type = 1;

    private boolean hasOfficial() {
        switch (AppConfig.productListModel.getPid()) {
            case "22":
            case "23":
            case "24":
            case "25":
                return true;
            default:
                return false;
        }
    }

    private void initAdapter() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // hasOfficial is read once here, so the adapter's official setting follows the pid the
        // activity started with.
        adapter = new ProgramListAdapter(hasOfficial());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProgramListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CommandModel model) {
                if (null != intent) {
                    // The same Intent object is reused for every tap, so putExtra replaces the
                    // previous CommandModel; the position set on the model travels with it to the
                    // editor.
                    model.setPosition(position);
                    startActivity(intent.putExtra("CommandModel", model));
                }
            }

            @Override
            public void onItemLongClick(int position, CommandModel model) {
                String confirmMessage = String.format(getString(R.string.app_confirm_del), model.getCommandTitle());
                MessageDialog.show(getString(R.string.tips), confirmMessage, getString(R.string.yes), getString(R.string.cancel))
                        .setOkButton((dialog, v) -> {
                            // position is the index captured at long-press time, and the later
                            // callback removes that same index from cacheList.
                            if (TextUtils.isEmpty(model.getId())) {
                                deleteItem(position);
                            } else {
                                operateProgramUtil.deleteProgram(ProgramListActivity.this, model.getId(), () -> {
                                    deleteItem(position);
                                    return Unit.INSTANCE;
                                });
                            }
                            return false;
                        });
            }

            @Override
            public void onAddClick() {
                if (null != intent) {
                    // Clears any model left on the shared intent by an earlier item tap, so the
                    // editor opens empty for a new program.
                    intent.removeExtra("CommandModel");
                    startActivity(intent);
                }
            }

            @Override
            public void onOfficialClick() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        operateProgramUtil.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both icons are hidden first and getList turns on at most one of them, so icons from
        // before the editor was opened do not linger.
        binding.ivDownLoad.setVisibility(View.GONE);
        binding.ivUpLoad.setVisibility(View.GONE);
        getList();
    }

    private void getList() {
        AppConfig.cacheList = CacheUtil.getProgramList(command_type);
        adapter.setList(AppConfig.cacheList);
        // An empty cache offers download; a non-empty one offers upload only when some program has
        // not been submitted.
        if (AppConfig.cacheList.size() == 0) {
            binding.ivDownLoad.setVisibility(View.VISIBLE);
        } else {
            if (isNeedBackup()) {
                binding.ivUpLoad.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否需要备份
     *
     * @return boolean
     */
    private boolean isNeedBackup() {
        // Returns true as soon as one program is unsubmitted; an empty list gives false.
        for (CommandModel model : AppConfig.cacheList) {
            if (!model.isSubmit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载列表
     */
    public void downLoadList() {
        showLoading();
        OkGo.<BaseModel<List<CommandModel>>>post(AppConfig.DiyCommandList)
                .tag(this)
                .params("eid", UserInfoUtils.getUid())
                .params("sid", AppConfig.productListModel.getSid())
                .params("pid", AppConfig.productListModel.getPid())
                .params("command_type", command_type)
                .execute(new JsonCallback<BaseModel<List<CommandModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<CommandModel>>> response) {
                        // Everything from the server is marked submitted before it is cached, so
                        // it does not bring up the upload icon. On an empty answer the stored
                        // cache is not rewritten and only a toast is shown.
                        AppConfig.cacheList = response.body().result;
                        if (AppConfig.cacheList.size() == 0) {
                            toastMessage(getString(R.string.ydzw));
                        } else {
                            for (CommandModel model : AppConfig.cacheList) {
                                model.setSubmit(true);
                            }
                            CacheUtil.setProgramList(command_type, AppConfig.cacheList);
                            binding.ivDownLoad.setVisibility(View.GONE);
                            adapter.setList(AppConfig.cacheList);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Response<BaseModel<List<CommandModel>>> response) {
                        super.onError(response);
                        hideLoading();
                        toastMessage(ExceptionUtil.getException(response.getException()));
                    }
                });
    }


    /**
     * 删除item
     *
     * @param position 位置
     */
    private void deleteItem(int position) {
        // Runs after the server delete for a program the server holds (one with an id), at once
        // for a program that was never downloaded.
        AppConfig.cacheList.remove(position);
        // The adapter shows cacheList as it is, so position indexes it directly; the whole list is
        // saved again after the removal.
        CacheUtil.setProgramList(command_type, AppConfig.cacheList);
        adapter.setList(AppConfig.cacheList);
        if (AppConfig.cacheList.size() == 0) {
            binding.ivDownLoad.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 提交本地的数据到服务器
     */
    public void upLoadData() {
        // Without a connection the user is offered the wireless settings and nothing is sent.
        if (!NetworkUtils.isConnected()) {
            showNetWorkTips();
            return;
        }
        showLoading();
        // position starts at -1 because checkPosition increments before reading, so the first
        // program checked is index 0. size is fixed here, so the walk covers the list as it was at
        // this moment.
        position = -1;
        size = AppConfig.cacheList.size();
        checkPosition();
    }

    /**
     * 显示网络提示
     */
    private void showNetWorkTips() {
        MessageDialog.show(R.string.tips, R.string.qxljwl, R.string.yes)
                .setOkButton((baseDialog, v) -> {
                    NetworkUtils.openWirelessSettings();
                    return false;
                });
    }


    int position;
    int size;

    /**
     * 检查当前数据是有需要保存
     */
    private void checkPosition() {
        // Submitted programs are skipped by recursing at once. An unsubmitted one starts a
        // request, and the walk resumes only from its success callback, so saves go out one after
        // another. When position reaches size, the loading view closes, the upload icon hides and
        // a success toast shows.
        this.position += 1;
        if (this.position < this.size) {
            if (!AppConfig.cacheList.get(this.position).isSubmit()) {
                this.saveProgram(this.position);
            } else {
                //已经提交过了
                this.checkPosition();
            }
        } else {
            hideLoading();
            binding.ivUpLoad.setVisibility(View.GONE);
            toastMessage(R.string.sjsccg);
        }
    }

    /**
     * 保存当前数据到服务器
     *
     * @param index 索引
     */
    private void saveProgram(int index) {
        OkGo.<BaseModel<Object>>post(AppConfig.DiyCommandAddSave)
                .tag(this)
                .params("command_title", AppConfig.cacheList.get(index).getCommandTitle())
                .params("command_type", command_type)
                .params("eid", UserInfoUtils.getUid())
                .params("xml_file", AppConfig.cacheList.get(index).getXmlData())
                .params("sid", AppConfig.productListModel.getSid())
                .params("pid", AppConfig.productListModel.getPid())
                .params("appcommand_id", AppConfig.cacheList.get(index).getAppcommandId())
                .execute(new JsonCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        // The flag is saved right away, so if a later request fails, a retry skips
                        // the programs already sent.
                        AppConfig.cacheList.get(index).setSubmit(true);
                        CacheUtil.setProgramList(command_type, AppConfig.cacheList);
                        checkPosition();
                    }

                    @Override
                    public void onError(Response<BaseModel<Object>> response) {
                        // An error stops the walk: nothing calls checkPosition again, the upload
                        // icon stays visible and the remaining programs stay unsubmitted.
                        super.onError(response);
                        hideLoading();
                        // 请求失败时 body 可能为空
                        if (response.body() != null) {
                            toastMessage(response.body().error_msg);
                        } else {
                            toastMessage(ExceptionUtil.getException(response.getException()));
                        }
                    }
                });
    }
}
