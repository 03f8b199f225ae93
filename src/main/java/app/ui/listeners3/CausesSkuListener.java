/*
 * Wires the causes screen's purchase buttons from a list of product details. When the result's
 * field a is 0 and the list is not null, each button gets a handler. The handler records a
 * pendingAction code on the activity, builds purchase parameters from one fixed list index, and
 * passes them with the activity to billingClient.b. CausesPurchaseCallback branches on that same
 * pendingAction, so the code a handler sets decides which stored value that callback changes.
 * Otherwise no listener is set here, and the buttons keep whatever handlers they had before.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Listeriosis.causes;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class CausesSkuListener implements l
{
	/**
	 * Activity whose views, billingClient and pendingAction every handler reads or writes. It is
	 * set once in the constructor.
	 */
	public final causes causesActivity;
	@Override
    public void a(e billingResult, List<j> skuDetails)
	{
		// The handlers capture this skuDetails list and read indexes 0 to 3 at click time. With
		// fewer than four entries, the matching get throws IndexOutOfBoundsException when that
		// button is pressed.
		if (billingResult.a == 0 && skuDetails != null)
		{
			causesActivity.adsCross1Layout.setOnClickListener(new View.OnClickListener()
			{

                @Override
                public void onClick(View v)
                {

                    try
                    {
                        // The code is stored before billingClient.b is called, so
                        // CausesPurchaseCallback finds 2 in pendingAction for this button.
                        causesActivity.pendingAction = 2;
                        // The builder's b takes the chosen list entry, and a() returns the d
                        // object that billingClient.b receives with the activity.
                        final d.a_2 purchaseParamsBuilder = new d.a_2();
                        purchaseParamsBuilder.b(skuDetails.get(2));
                        final d purchaseParams = purchaseParamsBuilder.a();

                        causesActivity.billingClient.b(causesActivity, purchaseParams);
                    }
                    catch (Exception e)
                    {
                        // a failed billing flow is ignored
                    }
                }
            });
				
				
			// Same action as adsCross1Layout: code 2 and list index 2.
			causesActivity.adsCross2Layout.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v) 
				{

					try
					{
						causesActivity.pendingAction = 2;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(2));
						final d purchaseParams = purchaseParamsBuilder.a();

						causesActivity.billingClient.b(causesActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}
					
				}
			}); 
				
				
			causesActivity.unlockProButton.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v)
				{

					// With proLocked true, the click uses index 3 under code 1. When it is false,
					// AllProfeatures is opened and no billing call is made.
					if (causesActivity.proLocked)
					{
						try
						{
							causesActivity.pendingAction = 1;
							final d.a_2 purchaseParamsBuilder = new d.a_2();
							purchaseParamsBuilder.b(skuDetails.get(3));
							final d purchaseParams = purchaseParamsBuilder.a();

							causesActivity.billingClient.b(causesActivity, purchaseParams);
						}
						catch (IllegalStateException e)
						{
							// Only IllegalStateException is caught here: its stack trace is
							// printed and a short toast is shown. Other exceptions leave onClick
							// uncaught.
							e.printStackTrace();
							Toast.makeText(causesActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if (!causesActivity.proLocked)
					{
						Intent intent = new Intent(causesActivity, AllProfeatures.class);
						causesActivity.startActivity(intent);
					}
				}
			});

			// Mirrors unlockProButton, with the same proLocked check, code 1 and index 3.
			causesActivity.unlockProButton1.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					if (causesActivity.proLocked)
					{
						try
						{
							causesActivity.pendingAction = 1;
							final d.a_2 purchaseParamsBuilder = new d.a_2();
							purchaseParamsBuilder.b(skuDetails.get(3));
							final d purchaseParams = purchaseParamsBuilder.a();

							causesActivity.billingClient.b(causesActivity, purchaseParams);
						}
						catch (IllegalStateException e)
						{
							e.printStackTrace();
							Toast.makeText(causesActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if (!causesActivity.proLocked)
					{
						Intent intent = new Intent(causesActivity, AllProfeatures.class);
						causesActivity.startActivity(intent);
					}
				}
			});
				
				
			// The order buttons use index 0 and the consult buttons index 1. All four set code 3,
			// so CausesPurchaseCallback handles them in one branch.
			causesActivity.orderButton.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v)
				{
					try
					{
						causesActivity.pendingAction = 3;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(0));
						final d purchaseParams = purchaseParamsBuilder.a();

						causesActivity.billingClient.b(causesActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}

				}
			});


			// Same as orderButton: code 3 and index 0.
			causesActivity.orderButton1.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					try
					{
						causesActivity.pendingAction = 3;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(0));
						final d purchaseParams = purchaseParamsBuilder.a();

						causesActivity.billingClient.b(causesActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}

				}
			});

		
				
				
				
			causesActivity.consultButton.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v) 
				{
					try
					{
						causesActivity.pendingAction = 3;
						final d.a_2 purchaseParamsBuilder = new d.a_2();
						purchaseParamsBuilder.b(skuDetails.get(1));
						final d purchaseParams = purchaseParamsBuilder.a();

						causesActivity.billingClient.b(causesActivity, purchaseParams);
					}
					catch (Exception e)
					{
						// a failed billing flow is ignored
					}
				}
			});



		// Same as consultButton: code 3 and index 1.
		causesActivity.consultButton1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					causesActivity.pendingAction = 3;
					final d.a_2 purchaseParamsBuilder = new d.a_2();
					purchaseParamsBuilder.b(skuDetails.get(1));
					final d purchaseParams = purchaseParamsBuilder.a();

					causesActivity.billingClient.b(causesActivity, purchaseParams);
				}
				catch (Exception e)
				{
					// a failed billing flow is ignored
				}
			}
		});

		}
	}
			
	public CausesSkuListener(causes causesActivity)
	{
		super();
		this.causesActivity  = causesActivity;
	}
}
