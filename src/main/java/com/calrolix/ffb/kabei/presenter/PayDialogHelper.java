/*
 * Gates a purchase behind a balance check and a pay-password dialog. startPay stores the item and
 * whether a password is needed, then asks BalanceLoader for the balance. onBalanceLoaded passes a
 * non-empty balance to showPayDialog, which either pays at once, hands a too-small balance to
 * payItemWithBalance, or shows the password dialog whose OK button is driven by
 * PasswordConfirmClickListener. Subclasses decide what paying means through the two abstract
 * methods.
 */
package com.calrolix.ffb.kabei.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

public abstract class PayDialogHelper extends BalanceLoader {
    AllEquipmentAccessSaoeWare.SpecificItem item;
    private final Context context;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Set when a balance was too small. The next showPayDialog call that finds enough balance
     * clears it and pays directly, without the password dialog.
     */
    private boolean rechargePending = false;
    private boolean needPayPassword = true;
    AlertDialog dialog = null;

    public PayDialogHelper(Context context) {
        super();
        this.context = context;
    }

    public void startPay(AllEquipmentAccessSaoeWare.SpecificItem item, boolean needPayPassword) {
        this.item = item;
        this.needPayPassword = needPayPassword;
        loadBalance(this.context);
    }

    private void showPayDialog(Context context, AllBalance.Balance data) {
        if (item == null) return;
        // Without a password, the item is paid before the balance is ever compared with the price.
        if (!needPayPassword) {
            payItem(item);
            return;
        }
        final View v = LayoutInflater.from(context).inflate(R.layout.dialog_input_pay_pwd, null, false);
        final EditText et = v.findViewById(R.id.et_pay_pwd);
        final TextView tv_tip = v.findViewById(R.id.tv_tip);
        // If Displays is empty, get(0) throws and the exception is caught, so the tip keeps
        // whatever text the layout gave it.
        try {
            String title = context.getString(R.string.str_recharge_title);
            String tip = "(" + item.Price + context.getString(R.string.str_money_unit) +
                    "/" + item.Displays.get(0) + ")";
            tv_tip.setText(title + tip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item == null) return;
        item.priTip = tv_tip.getText().toString().trim();
        // Both strings are parsed as doubles, so a non-numeric Balance or Price throws
        // NumberFormatException. Example: Balance "5" and Price "10" gives 5 < 10, so
        // payItemWithBalance is called instead of opening the dialog.
        if (!TextUtils.isEmpty(data.Balance))//判断余额
            if (Double.parseDouble(data.Balance) < Double.parseDouble(item.Price)) {//余额不足
                rechargePending = true;
                payItemWithBalance(item, data);
                return;
            }
        if (rechargePending) {//返回了
            rechargePending = false;
            payItem(item);
            return;
        }
        if (dialogBuilder == null)
            dialogBuilder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        // The OK button gets a null listener here and its real listener only after show. A
        // listener set directly on the button keeps the dialog open after a click, and getButton
        // returns the button only once the dialog is shown.
        dialogBuilder.setPositiveButton(R.string.str_ok, null).setNegativeButton(R.string.str_cancel,
                new DialogNoopClickListener(this));
        dialog = dialogBuilder.setView(v).create();
        if (!dialog.isShowing()) dialog.show();
        Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn.setOnClickListener(new PasswordConfirmClickListener(this, et, context, tv_tip));
    }

    protected abstract <T> void payItemWithBalance(T item, AllBalance.Balance data);

    protected abstract <T> void payItem(T item);

    @Override
    public void onBalanceLoaded(AllBalance.Balance data) {
        // An empty balance string stops the flow here: no dialog opens and nothing is paid.
        if (!TextUtils.isEmpty(data.Balance)) showPayDialog(this.context, data);
    }
}
