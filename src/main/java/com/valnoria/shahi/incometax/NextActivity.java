/*
 * Computes an income tax figure when the submit button is pressed and passes it to ResultActivity
 * as text. The click handler reads eight amount fields, treating a blank field as zero. It adds
 * other income to the gross amount, then subtracts a fixed 40000 and each deduction up to its cap
 * to get taxable income. A slab formula, chosen by that income and the two age checkboxes, gives
 * the tax, which is floored at zero and sent in the "Result" extra. If any amount fails to parse,
 * a toast is shown instead and no result screen opens.
 */
package com.valnoria.shahi.incometax;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class NextActivity extends AppCompatActivity {
    private EditText totalIncomeView;//Variable to store user input Total Income
    private EditText otherIncomeView;//Variable to store user input Other income
    private EditText savingView;//Variable to store user input SavingAmt
    private EditText npsView;
    private EditText mediClaimView;//Variable to store user input Medi claim amount
    private EditText parentMediView;//Variable to store user input Parent Medi claim amount
    private EditText homeLoanView;//Variable to store user input HomeLoan Interest
    private EditText educationView;//Variable to store user input Higher Education Interest
    /**
     * Exactly one of seniorCitizenBox and superSeniorCitizenBox selects the senior or super-senior
     * medical cap and tax slab. With neither checked the general rules apply, and with both
     * checked the tax is forced to zero with a warning.
     */
    private CheckBox seniorCitizenBox;
    private CheckBox seniorMediBox;
    private CheckBox superSeniorCitizenBox;
    /**
     * Taxable income after deductions. It is rebuilt from the inputs on every click, starting from
     * totalIncomeAmt, the gross figure.
     */
    private long totalIncome;
    /**
     * Tax worked out on each click. It is reset to zero before the slab checks, so an earlier
     * result never carries over.
     */
    private long tax;
    /**
     * The tax as decimal text, which is the form the result screen displays.
     */
    private String resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);
        Button button = findViewById(R.id.submit);
        // All reading and calculation happens in this listener, so each press re-reads the current
        // inputs. Nothing is computed when the screen opens.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //Receiving user inputs
                    totalIncomeView = findViewById(R.id.Tincome);
                    String totalIncomeStr = totalIncomeView.getText().toString();
                    // A blank field counts as zero. Text made only of spaces is not blank, so it
                    // fails to parse and lands in the catch.
                    if (totalIncomeStr.equals("")){
                        totalIncomeStr="0";
                    }
                    // Integer.parseInt throws on text that is not a whole number or is outside int
                    // range; the catch below shows a toast and opens no result.
                    int totalIncomeAmt = Integer.parseInt(totalIncomeStr);
                    otherIncomeView = findViewById(R.id.Oincome);
                    String otherIncomeStr = otherIncomeView.getText().toString();
                    if (otherIncomeStr.equals("")){
                        otherIncomeStr="0";
                    }
                    int otherIncome = Integer.parseInt(otherIncomeStr);
                    savingView = findViewById(R.id.saving);
                    String savingStr = savingView.getText().toString();
                    if (savingStr.equals("")){
                        savingStr="0";
                    }
                    int saving = Integer.parseInt(savingStr);
                    npsView = findViewById(R.id.nps);
                    String npsStr = npsView.getText().toString();
                    if(npsStr.equals("")){
                        npsStr="0";
                    }
                    int npsAmt = Integer.parseInt(npsStr);
                    mediClaimView = findViewById(R.id.mediClaim);
                    String mediClaimStr = mediClaimView.getText().toString();
                    if(mediClaimStr.equals("")){
                        mediClaimStr="0";
                    }
                    int mediClaimAmt = Integer.parseInt(mediClaimStr);
                    parentMediView = findViewById(R.id.Pmedi);
                    String parentMediStr = parentMediView.getText().toString();
                    if(parentMediStr.equals("")){
                        parentMediStr="0";
                    }
                    int parentMediAmt = Integer.parseInt(parentMediStr);
                    homeLoanView = findViewById(R.id.Homeloan);
                    String homeLoanStr = homeLoanView.getText().toString();
                    if(homeLoanStr.equals("")){
                        homeLoanStr="0";
                    }
                    int homeLoanAmt = Integer.parseInt(homeLoanStr);
                    educationView = findViewById(R.id.Education);
                    String educationStr = educationView.getText().toString();
                    if(educationStr.equals("")){
                        educationStr="0";
                    }
                    int educationAmt = Integer.parseInt(educationStr);
                    // The three checkboxes are looked up here because the deduction checks below
                    // read their state.
                    seniorCitizenBox = findViewById(R.id.Sc);
                    superSeniorCitizenBox = findViewById(R.id.SSc);
                    seniorMediBox = findViewById(R.id.Scme);
                    //Calculation of income
                    if(!otherIncomeStr.equals("")){
                        // The cast makes the addition long, so two int amounts near the int limit
                        // add without wrapping; for example, 2147483647 plus 1 gives 2147483648.
                        NextActivity.this.totalIncome = ((long)totalIncomeAmt+otherIncome);
                    }
                    if(otherIncomeStr.equals("")){
                        NextActivity.this.totalIncome = (totalIncomeAmt);
                    }
                    // A fixed 40000 is always subtracted. A gross of 30000 with nothing else
                    // leaves -10000, and every tax slab below requires a positive income, so the
                    // tax stays zero.
                    NextActivity.this.totalIncome = (NextActivity.this.totalIncome-40000);
                    // The savings deduction is capped at 150000: 120000 comes off in full, while
                    // 200000 takes off only 150000. A negative entry parses and passes the <=
                    // check, so it raises the income.
                    if(!savingStr.equals("") && saving<=150000){
                        NextActivity.this.totalIncome=(NextActivity.this.totalIncome-saving);
                    }
                    if (!savingStr.equals("") && saving>150000){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-150000);
                    }
                    if(savingStr.equals("")){
                        //Do nothing
                    }
                    // Same pattern with a 50000 cap: 60000 in the NPS field removes 50000.
                    if (!npsStr.equals("") && npsAmt<=50000){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-npsAmt);
                    }
                    if(!npsStr.equals("") && npsAmt>50000){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-50000);
                    }
                    if(npsStr.equals("")){
                        //Do nothing
                    }
                    // The own medical claim cap depends on the age boxes: 25000 when neither is
                    // checked and 30000 when exactly one is. With both checked, none of these
                    // branches runs and no medical deduction is made.
                    if(!mediClaimStr.equals("") && mediClaimAmt<=25000 && (!seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked())){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-mediClaimAmt);
                    }
                    if(!mediClaimStr.equals("") && mediClaimAmt>25000 && (!seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked())){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-25000);
                    }
                    if(!mediClaimStr.equals("") && mediClaimAmt<=30000 && (seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked())){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-mediClaimAmt);
                    }
                    if(!mediClaimStr.equals("") && mediClaimAmt>30000 && (seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked())){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-30000);
                    }
                    if((!mediClaimStr.equals("") && superSeniorCitizenBox.isChecked() && !seniorCitizenBox.isChecked())){
                        if(!mediClaimStr.equals("") && mediClaimAmt<=30000){
                            NextActivity.this.totalIncome = (NextActivity.this.totalIncome-mediClaimAmt);
                        }
                        if (!mediClaimStr.equals("") && mediClaimAmt>30000){
                            NextActivity.this.totalIncome = (NextActivity.this.totalIncome-30000);
                        }
                    }
                    if(mediClaimStr.equals("")){
                        //Do nothing
                    }
                    // The parent medical claim is capped at 25000, or at 30000 when seniorMediBox
                    // is checked. For example, 28000 removes 25000 when unchecked and the full
                    // 28000 when checked.
                    if(!parentMediStr.equals("") && parentMediAmt<=25000 && !seniorMediBox.isChecked()){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome - parentMediAmt);
                    }
                    if(!parentMediStr.equals("") && parentMediAmt>25000 && !seniorMediBox.isChecked()){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-25000);
                    }
                    if(!parentMediStr.equals("") && parentMediAmt<=30000 && seniorMediBox.isChecked()){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome - parentMediAmt);
                    }
                    if(!parentMediStr.equals("") && parentMediAmt>30000 && seniorMediBox.isChecked()){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome - 30000);
                    }
                    if (parentMediStr.equals("")){
                        //Do nothing;
                    }
                    // Home loan interest is capped at 200000, so 250000 removes 200000.
                    if(!homeLoanStr.equals("")){
                        if (homeLoanAmt<=200000){
                            NextActivity.this.totalIncome = (NextActivity.this.totalIncome-homeLoanAmt);
                        }
                        if(homeLoanAmt>200000){
                            NextActivity.this.totalIncome = (NextActivity.this.totalIncome-200000);
                        }
                    }
                    if (homeLoanStr.equals("")){
                        //Do nothing
                    }
                    // Education interest has no cap; the whole amount is subtracted.
                    if (!educationStr.equals("")){
                        NextActivity.this.totalIncome = (NextActivity.this.totalIncome-educationAmt);
                    }
                    if(educationStr.equals("")){
                        //Do nothing
                    }
                    //Calculation of tax
                    NextActivity.this.tax = 0;
                    // Lowest slab, for taxable income up to 350000: 5 percent above 250000, less
                    // 2500, plus 4 percent of that. At 350000 this is 5000 - 2500 = 2500, plus
                    // 100, giving 2600. Below 250000 the result is negative, e.g. 200000 gives
                    // -5200, which the floor at the end turns to zero.
                    if (NextActivity.this.totalIncome <=350000 && NextActivity.this.totalIncome>0 && !seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked()){
                        NextActivity.this.tax = ((((NextActivity.this.totalIncome-250000)*5/100)-2500)+(((((NextActivity.this.totalIncome-250000)*5/100)-2500)*4)/100));
                    }
                    if (NextActivity.this.totalIncome <=350000 && NextActivity.this.totalIncome>0 && seniorCitizenBox.isChecked() &&!superSeniorCitizenBox.isChecked()){
                        // The senior version starts at 300000, so 350000 gives 2500 - 2500 = 0.
                        NextActivity.this.tax = ((((NextActivity.this.totalIncome-300000)*5/100)-2500)+(((((NextActivity.this.totalIncome-300000)*5/100)-2500)*4)/100));
                    }
                    // The super senior box alone gives zero tax for any positive income up to
                    // 500000, here and in the later super senior branch.
                    if (NextActivity.this.totalIncome <= 350000 && NextActivity.this.totalIncome >0 &&!seniorCitizenBox.isChecked() && superSeniorCitizenBox.isChecked()){
                        NextActivity.this.tax = 0;
                    }
                    if (NextActivity.this.totalIncome>350000 && NextActivity.this.totalIncome<=500000 && !seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked()){
                        // Between 350000 and 500000 there is no 2500 subtraction: 400000 gives
                        // 7500 plus 300, which is 7800.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-250000)*5/100)+(((NextActivity.this.totalIncome-250000)*5/100)*4)/100);
                    }
                    if (NextActivity.this.totalIncome>350000 && NextActivity.this.totalIncome<=500000 && seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked()){
                        // For a senior, 400000 gives 5000 plus 200, which is 5200.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-300000)*5/100)+(((NextActivity.this.totalIncome-300000)*5/100)*4)/100);
                    }
                    if (NextActivity.this.totalIncome<=500000 && NextActivity.this.totalIncome>0 && !seniorCitizenBox.isChecked() && superSeniorCitizenBox.isChecked()){
                        NextActivity.this.tax = 0;
                    }
                    if (NextActivity.this.totalIncome>500000 && NextActivity.this.totalIncome<=1000000 && !seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked()){
                        // Above 500000 the tax is 20 percent of the excess plus a fixed 13000,
                        // plus 4 percent of the 20 percent part only. So 600000 gives 20000 +
                        // 13000 + 800 = 33800.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-500000)*20/100)+13000+(((NextActivity.this.totalIncome-500000)*20/100)*4)/100);
                    }
                    if (NextActivity.this.totalIncome>500000 && NextActivity.this.totalIncome<=1000000 && seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked()){
                        // The senior version uses 10400 in place of 13000, so 600000 gives 31200.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-500000)*20/100)+10400+(((NextActivity.this.totalIncome-500000)*20/100)*4)/100);
                    }
                    if (NextActivity.this.totalIncome>500000 && NextActivity.this.totalIncome<=1000000 && !seniorCitizenBox.isChecked() && superSeniorCitizenBox.isChecked()){
                        // The super senior version has no fixed part, so 600000 gives 20800.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-500000)*20/100)+(((NextActivity.this.totalIncome-500000)*20/100)*4)/100);
                    }
                    if (NextActivity.this.totalIncome>1000000 && !seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked()){
                        // For 1100000: 30000 + 100000 + 12500 = 142500, plus 5700, gives 148200.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-1000000)*30/100)+100000+12500+(((((NextActivity.this.totalIncome-1000000)*30/100)+100000)+12500)*4/100));
                    }
                    if (NextActivity.this.totalIncome>1000000 && seniorCitizenBox.isChecked() && !superSeniorCitizenBox.isChecked()){
                        // The senior version above 1000000 adds 10400, but the 4 percent covers
                        // only the 30 percent part and 100000. So 1100000 gives 30000 + 100000 +
                        // 10400 + 5200 = 145600.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-1000000)*30/100)+100000+10400+(((((NextActivity.this.totalIncome-1000000)*30/100)+100000))*4/100));
                    }
                    if (NextActivity.this.totalIncome>1000000 && !seniorCitizenBox.isChecked() && superSeniorCitizenBox.isChecked()){
                        // For a super senior, 1100000 gives 30000 + 100000 + 5200 = 135200.
                        NextActivity.this.tax = (((NextActivity.this.totalIncome-1000000)*30/100)+100000+(((((NextActivity.this.totalIncome-1000000)*30/100)+100000))*4/100));
                    }
                    // Conflicting boxes force zero and show a warning: both age boxes, or super
                    // senior together with seniorMediBox. The result screen still opens below and
                    // shows 0.
                    if((seniorCitizenBox.isChecked() && superSeniorCitizenBox.isChecked())||(superSeniorCitizenBox.isChecked() && seniorMediBox.isChecked()) || (superSeniorCitizenBox.isChecked()&& seniorCitizenBox.isChecked() && seniorMediBox.isChecked())){
                        NextActivity.this.tax = 0;
                        Toast.makeText(NextActivity.this,"Select only one Sr citizen or Su sr citizen as age",Toast.LENGTH_LONG).show();
                    }
                    // Floors the tax at zero. This covers the negative lowest-slab results and any
                    // income at or below zero, which no slab matches.
                    if (NextActivity.this.tax<=0){
                        NextActivity.this.tax=0;//As the tax is negative
                    }
                    resultText = String.valueOf(tax);
                    Intent intent = new Intent(NextActivity.this, ResultActivity.class);
                    // The key must match the one ResultActivity reads.
                    intent.putExtra("Result", resultText);
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    // Only NumberFormatException is caught. The limit in the message is
                    // Integer.MAX_VALUE, the largest value parseInt accepts.
                    Toast.makeText(NextActivity.this,"Enter each amount as a whole number up to 2147483647",Toast.LENGTH_LONG).show();
                }
            }

        });
    }
}
