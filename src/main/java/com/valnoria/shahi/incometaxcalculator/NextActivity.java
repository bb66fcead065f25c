/*
 * Reads income and deduction amounts from the form, works out a tax figure and opens
 * ResultActivity with it as text. All the work happens in the submit button's click listener. It
 * parses each field and sums the two incomes. It subtracts a fixed 40000 and each deduction up to
 * its cap, then picks one bracket formula from the remaining amount and the two age checkboxes.
 * The result is clamped at zero and passed as a string in the "Result" extra; a field that cannot
 * be parsed stops the run with a toast instead.
 */
package com.valnoria.shahi.incometaxcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class NextActivity extends AppCompatActivity
{
    /**
     * Looked up again with findViewById on every click, not in onCreate, so they hold nothing
     * before the first tap.
     */
    private EditText totalIncomeInput,otherIncomeInput,savingInput,npsInput,mediClaimInput,parentMediInput,homeLoanInput,higherEduInput;
    private CheckBox seniorCitizenBox,superSeniorBox,seniorMediBox;
    /**
     * Both fields are rebuilt on every click: totalIncome from the parsed amounts, tax from its reset
     * before the brackets.
     */
    private long tax,totalIncome;
    /**
     * Decimal text of tax, the only value handed to ResultActivity.
     */
    private String result;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);
        Button submit=findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    totalIncomeInput=findViewById(R.id.Tincome);
                    String TIncome=totalIncomeInput.getText().toString();
                    // Empty fields become "0" so parseInt does not throw; any other text that is not a
                    // whole int throws NumberFormatException, which the catch below turns into a toast.
                    if(TIncome.equals(""))
                    {
                        TIncome="0";
                    }
                    int totalIncomes=Integer.parseInt(TIncome);
                    otherIncomeInput=findViewById(R.id.Oincome);
                    String OIncome=otherIncomeInput.getText().toString();
                    if(OIncome.equals(""))
                    {
                        OIncome="0";
                    }
                    int otherIncomes=Integer.parseInt(OIncome);
                    savingInput=findViewById(R.id.saving);
                    String Saving=savingInput.getText().toString();
                    if(Saving.equals(""))
                    {
                        Saving="0";
                    }
                    int savings=Integer.parseInt(Saving);
                    npsInput=findViewById(R.id.nps);
                    String NPS=npsInput.getText().toString();
                    if(NPS.equals(""))
                    {
                        NPS="0";
                    }
                    int npss=Integer.parseInt(NPS);
                    mediClaimInput=findViewById(R.id.mediClaim);
                    String MediClaim=mediClaimInput.getText().toString();
                    if(MediClaim.equals(""))
                    {
                        MediClaim="0";
                    }
                    int mediClaims=Integer.parseInt(MediClaim);
                    parentMediInput=findViewById(R.id.Pmedi);
                    String ParentMedi=parentMediInput.getText().toString();
                    if(ParentMedi.equals(""))
                    {
                        ParentMedi="0";
                    }
                    int parentMedis=Integer.parseInt(ParentMedi);
                    homeLoanInput=findViewById(R.id.Homeloan);
                    String HomeLoan=homeLoanInput.getText().toString();
                    if(HomeLoan.equals(""))
                    {
                        HomeLoan="0";
                    }
                    int homeLoans=Integer.parseInt(HomeLoan);
                    higherEduInput=findViewById(R.id.Education);
                    String HigherEdu=higherEduInput.getText().toString();
                    if(HigherEdu.equals(""))
                    {
                        HigherEdu="0";
                    }
                    int higherEdus=Integer.parseInt(HigherEdu);
                    // seniorCitizenBox and superSeniorBox choose the own medical cap and the
                    // bracket formula, and seniorMediBox chooses the parent medical cap; all three
                    // also feed the conflict check near the end.
                    seniorCitizenBox=findViewById(R.id.Sc);
                    superSeniorBox=findViewById(R.id.SSc);
                    seniorMediBox=findViewById(R.id.Scme);

                    if(OIncome.equals(""))
                    {
                        totalIncome=totalIncomes;
                    }
                    if(!OIncome.equals(""))
                    {
                        // The cast makes the sum long, so two amounts near the int maximum add
                        // without wrapping.
                        totalIncome=(long)totalIncomes+otherIncomes;
                    }
                    // A fixed 40000 comes off before any deduction; income below it leaves
                    // totalIncome negative, which every bracket test below rejects, so tax stays
                    // 0.
                    totalIncome=totalIncome-40000;
                    // Each deduction from here on subtracts the amount up to a cap, e.g. savings
                    // of 200000 remove only 150000; NPS is capped at 50000 and the home loan at
                    // 200000.
                    if(!Saving.equals("")&&savings<=150000)
                    {
                        totalIncome=totalIncome-savings;
                    }
                    if(!Saving.equals("")&&savings>150000)
                    {
                        totalIncome=totalIncome-150000;
                    }
                    if(!NPS.equals("")&&npss<=50000)
                    {
                        totalIncome=totalIncome-npss;
                    }
                    if(!NPS.equals("")&&npss>50000)
                    {
                        totalIncome=totalIncome-50000;
                    }
                    // Own medical claim is capped at 25000 with neither age box and 30000 with
                    // exactly one; with both checked no branch matches and nothing is subtracted.
                    if(!MediClaim.equals("")&&mediClaims<=25000&&!seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        totalIncome=totalIncome-mediClaims;
                    }
                    if(!MediClaim.equals("")&&mediClaims>25000&&!seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        totalIncome=totalIncome-25000;
                    }
                    if(!MediClaim.equals("")&&mediClaims<=30000&&seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        totalIncome=totalIncome-mediClaims;
                    }
                    if(!MediClaim.equals("")&&mediClaims>30000&&seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        totalIncome=totalIncome-30000;
                    }
                    if(!MediClaim.equals("")&&superSeniorBox.isChecked()&&!seniorCitizenBox.isChecked())
                    {
                        if(!MediClaim.equals("")&&mediClaims<=30000)
                        {
                            totalIncome=totalIncome-mediClaims;
                        }
                        if(!MediClaim.equals("")&&mediClaims>30000)
                        {
                            totalIncome=totalIncome-30000;
                        }
                    }
                    // The parent medical cap depends only on seniorMediBox: 30000 when checked,
                    // 25000 otherwise.
                    if(!ParentMedi.equals("")&&parentMedis<=25000&&!seniorMediBox.isChecked())
                    {
                        totalIncome=totalIncome-parentMedis;
                    }
                    if(!ParentMedi.equals("")&&parentMedis>25000&&!seniorMediBox.isChecked())
                    {
                        totalIncome=totalIncome-25000;
                    }
                    if(!ParentMedi.equals("")&&parentMedis<=30000&&seniorMediBox.isChecked())
                    {
                        totalIncome=totalIncome-parentMedis;
                    }
                    if(!ParentMedi.equals("")&&parentMedis>30000&&seniorMediBox.isChecked())
                    {
                        totalIncome=totalIncome-30000;
                    }
                    if(!HomeLoan.equals(""))
                    {
                        if(homeLoans<=200000)
                        {
                            totalIncome=totalIncome-homeLoans;
                        }
                        if(homeLoans>200000)
                        {
                            totalIncome=totalIncome-200000;
                        }
                    }
                    // Higher education has no cap; the whole amount is subtracted.
                    if(!HigherEdu.equals(""))
                    {
                        totalIncome=totalIncome-higherEdus;
                    }
                    // clear the value left over from an earlier calculation
                    tax=0;
                    //calculation for general category
                    if(totalIncome<=350000&&totalIncome>0&&!seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        // Example: taxable 340000 gives 90000*5/100=4500, minus 2500 is 2000, and
                        // the next line adds 4% (80) for 2080. At or below 300000 this comes out
                        // zero or negative.
                        tax=((totalIncome-250000)*5)/100-2500;
                        tax=tax+(tax*4)/100;
                    }
                    if(totalIncome<=350000&&totalIncome>0&&seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        // The senior variant starts from 300000, so 340000 gives 2000-2500=-500,
                        // later clamped to 0.
                        tax=((totalIncome-300000)*5)/100-2500;
                        tax=tax+(tax*4)/100;
                    }
                    if(totalIncome<=350000&&totalIncome>0&&!seniorCitizenBox.isChecked()&&superSeniorBox.isChecked())
                    {
                        // A super senior pays nothing here; the next super-senior block extends
                        // this to 500000.
                        tax=0;
                    }
                    if(totalIncome<=500000&&totalIncome>350000&&!seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        // No 2500 is subtracted in this slab: 400000 gives 150000*5/100=7500, plus
                        // 4% (300) for 7800.
                        tax=((totalIncome-250000)*5)/100;
                        tax=tax+(tax*4)/100;
                    }
                    if(totalIncome<=500000&&totalIncome>350000&&seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        tax=((totalIncome-300000)*5)/100;
                        tax=tax+(tax*4)/100;
                    }
                    if(totalIncome<=500000&&totalIncome>0&&!seniorCitizenBox.isChecked()&&superSeniorBox.isChecked())
                    {
                        tax=0;
                    }
                    if(totalIncome>500000&&totalIncome<=1000000&&!seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        // Example: 600000 gives 100000*20/100=20000, then 20000+13000+800=33800;
                        // the 4% is taken on the slab part only, not on the 13000.
                        tax=((totalIncome-500000)*20)/100;
                        tax=tax+13000+(tax*4)/100;
                    }
                    if(totalIncome>500000&&totalIncome<=1000000&&seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        // Same slab with 10400 as the fixed part for a senior, so 600000 gives
                        // 20000+10400+800=31200.
                        tax=((totalIncome-500000)*20)/100;
                        tax=tax+10400+(tax*4)/100;
                    }
                    if(totalIncome>500000&&totalIncome<=1000000&&!seniorCitizenBox.isChecked()&&superSeniorBox.isChecked())
                    {
                        // No fixed part for a super senior: 600000 gives 20800.
                        tax=((totalIncome-500000)*20)/100;
                        tax=tax+(tax*4)/100;
                    }
                    if(totalIncome>1000000&&!seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        // Example: 1200000 gives 60000+100000+12500=172500, then 4% of all of it
                        // (6900) for 179400.
                        tax=(((totalIncome-1000000)*30)/100)+100000+12500;
                        tax=tax+(tax*4)/100;
                    }
                    if(totalIncome>1000000&&seniorCitizenBox.isChecked()&&!superSeniorBox.isChecked())
                    {
                        tax=(((totalIncome-1000000)*30)/100)+100000+10400;
                        // Here the 4% leaves out the 10400: 1200000 gives 170400, plus 4% of
                        // 160000 (6400), for 176800.
                        tax=tax+((tax-10400)*4)/100;
                    }
                    if(totalIncome>1000000&&!seniorCitizenBox.isChecked()&&superSeniorBox.isChecked())
                    {
                        // 1200000 gives 160000 plus 6400, for 166400.
                        tax=(((totalIncome-1000000)*30)/100)+100000;
                        tax=tax+(tax*4)/100;
                    }
                    // Super senior combined with either other box zeroes the tax and shows a
                    // toast, yet ResultActivity still starts and shows 0.
                    if((seniorCitizenBox.isChecked()&&superSeniorBox.isChecked())||(superSeniorBox.isChecked()&&seniorMediBox.isChecked())||(superSeniorBox.isChecked()&&seniorCitizenBox.isChecked()&&seniorMediBox.isChecked()))
                    {
                        tax=0;
                        Toast.makeText(NextActivity.this,"Select only one Sr citizen or Su sr citizen as age",Toast.LENGTH_LONG).show();
                    }
                    // Negative bracket results, such as the -500 above, become 0.
                    if(tax<=0)
                    {
                        tax=0;
                    }
                    result=String.valueOf(tax);
                    Intent i=new Intent(NextActivity.this,ResultActivity.class);
                    // The key must match the one ResultActivity reads.
                    i.putExtra("Result",result);
                    startActivity(i);
                }
                catch(NumberFormatException e)
                {
                    // Reached for text with spaces, decimals or letters, or for values outside int
                    // range; no activity is started for that click.
                    Toast.makeText(NextActivity.this,"Enter each amount as a whole number up to 2147483647",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
