/*
 * Wires the symptoms screen's purchase buttons from a list of product details. The wiring happens
 * only when the result's field a is 0 and the list is not null. Each handler stores a
 * pendingAction code, builds parameters from a fixed index of the captured list, and calls
 * billingClient.b with the activity. SymptomsPurchaseCallback reads the same pendingAction to
 * choose what to store: code 2 comes from the ad-cross layouts, 1 from the unlock-pro buttons, and
 * 3 from the order and consult buttons. When the check fails, no listener is replaced.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Listeriosis.symptoms;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class SymptomsSkuListener implements l
{
	/**
	 * Activity shared by every handler, which read its views and billingClient and write its
	 * pendingAction. It is set once in the constructor.
	 */
	public final symptoms symptomsActivity;
	@Override
    public void a(e billingResult, List<j> skuDetails)
	{
		// The list is captured by the handlers and indexed at click time from 0 to 3. A list
		// shorter than four entries makes the matching get throw IndexOutOfBoundsException on that
		// click.
		if (billingResult.a == 0 && skuDetails != null)
		{
			symptomsActivity.adCross1Layout.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v) 
				{
					try
					{
						// Stored before the billing call so that SymptomsPurchaseCallback finds
						// code 2 in pendingAction for this button.
						symptomsActivity.pendingAction = 2;
						// b on the builder takes the chosen entry, and a() returns the d object
						// handed to billingClient.b.
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(2));
						final d purchaseParams = purchaseParamsBuilder.a();

						symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}
				}
			});
				

			// Same action as adCross1Layout: code 2 and index 2.
			symptomsActivity.adCross2Layout.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v) 
				{
					try
					{
						symptomsActivity.pendingAction = 2;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(2));
						final d purchaseParams = purchaseParamsBuilder.a();

						symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}


				}
			});
				
				
			symptomsActivity.unlockProButton.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v)
				{
					
					// When proLocked is true, the click uses index 3 under code 1. Otherwise it
					// opens AllProfeatures and makes no billing call.
					if (symptomsActivity.proLocked)
					{
						try
						{
							symptomsActivity.pendingAction = 1;
							final d.a_2 purchaseParamsBuilder = new d.a_2();
							purchaseParamsBuilder.b(skuDetails.get(3));
							final d purchaseParams = purchaseParamsBuilder.a();

							symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
						}
						catch (IllegalStateException e)
						{
							// Only IllegalStateException is caught: its stack trace is printed and
							// a short toast is shown. Other exceptions are not handled here.
							e.printStackTrace();
							Toast.makeText(symptomsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if (!symptomsActivity.proLocked)
					{
						Intent intent = new Intent(symptomsActivity, AllProfeatures.class);
						symptomsActivity.startActivity(intent);
					}
				}
			});
			
			// Mirrors unlockProButton, with the same proLocked test, code 1 and index 3.
			symptomsActivity.unlockPro1Button.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v)
				{
					
					if (symptomsActivity.proLocked)
					{
						try
						{
							symptomsActivity.pendingAction = 1;
							final d.a_2 purchaseParamsBuilder = new d.a_2();
							purchaseParamsBuilder.b(skuDetails.get(3));
							final d purchaseParams = purchaseParamsBuilder.a();

							symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
						}
						catch (IllegalStateException e)
						{
							e.printStackTrace();
							Toast.makeText(symptomsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if (!symptomsActivity.proLocked)
					{
						Intent intent = new Intent(symptomsActivity, AllProfeatures.class);
						symptomsActivity.startActivity(intent);
					}
				}
			});
				
				
			// The order buttons use index 0 and the consult buttons index 1. All four set code 3,
			// so the purchase callback treats them alike.
			symptomsActivity.orderButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						symptomsActivity.pendingAction = 3;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(0));
						final d purchaseParams = purchaseParamsBuilder.a();

						symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}

				}
			});
				
			// Same as orderButton: code 3 and index 0.
			symptomsActivity.order1Button.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					try
					{
						symptomsActivity.pendingAction = 3;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(0));
						final d purchaseParams = purchaseParamsBuilder.a();

						symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}

				}
			});
				
				
			symptomsActivity.consultButton.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v)
				{
					try
					{
						symptomsActivity.pendingAction = 3;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(1));
						final d purchaseParams = purchaseParamsBuilder.a();
						symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}
				}
			});
			
			// Same as consultButton: code 3 and index 1.
			symptomsActivity.consult1Button.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v)
				{
					try
					{
						symptomsActivity.pendingAction = 3;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(1));
						final d purchaseParams = purchaseParamsBuilder.a();
						symptomsActivity.billingClient.b(symptomsActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}
				}
			});


		}
	}



	public SymptomsSkuListener(symptoms symptomsActivity)
	{
		super();
		this.symptomsActivity  = symptomsActivity;
	}

}
