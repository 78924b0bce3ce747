/*
 * Holds typed references to the eight views of the add-credits form: an amount field, payment-mode
 * and bank spinners, cheque number and date fields, a remarks field, a cheque group and a submit
 * button. The protected constructor stores each one in a final field, in field-name order, so
 * callers read and change the form without id lookups.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_operator_add_credits layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class FragmentOperatorAddCreditsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAddCredits;

    @NonNull
    public final EditText etChequeDate;

    @NonNull
    public final EditText etChequeNumber;

    @NonNull
    public final EditText etCreditAmount;

    @NonNull
    public final EditText etRemarks;

    /**
     * A ConstraintLayout group, so one visibility change on it applies to every view it references
     * at once.
     */
    @NonNull
    public final Group groupCheque;

    @NonNull
    public final AppCompatSpinner spBankName;

    @NonNull
    public final AppCompatSpinner spPaymentMode;

    /**
     * Four EditTexts and two AppCompatSpinners share types here. Mixing up their order in a
     * subclass would compile and run but bind the wrong inputs, so this parameter order must be
     * kept exactly.
     */
    protected FragmentOperatorAddCreditsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton btnAddCredits, EditText etChequeDate,
        EditText etChequeNumber, EditText etCreditAmount, EditText etRemarks, Group groupCheque,
        AppCompatSpinner spBankName, AppCompatSpinner spPaymentMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCredits = btnAddCredits;
        this.etChequeDate = etChequeDate;
        this.etChequeNumber = etChequeNumber;
        this.etCreditAmount = etCreditAmount;
        this.etRemarks = etRemarks;
        this.groupCheque = groupCheque;
        this.spBankName = spBankName;
        this.spPaymentMode = spPaymentMode;
    }
}
