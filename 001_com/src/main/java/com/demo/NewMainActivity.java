/*
 * Demo screen for the JH SDK that registers itself as the JHCallBack, so SDK results return
 * through InitResults, LoginResults, LogoutResults, PayResults and ExitResults. Buttons call JHApi
 * for pay, login, logout, exit and role info, and two more buttons run a ServerApi save and read
 * on demand. Lifecycle events and back presses are forwarded to JHApi before the framework handles
 * them.
 */
package com.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jh.game.sdk.JHApi;
import com.jh.game.sdk.JHCallBack;
import com.jh.game.sdk.ServerApi;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.welvotec.ui.R;

/**
 * SDK集成demo入口
 * 
 */
public class NewMainActivity extends Activity implements JHCallBack{
	
	private Activity activity;
	private int ServerId=1001;//服务器ID
	private String RoleId="1001001";//角色ID
	private String RoleName="令狐冲";//角色名称
	private String ProductName="钻石";//商品名称
	private String ServerName="笑傲江湖";//服务器名称
	private String ProductId="test020" ; //商品ID 
	private int RoleLevel=99;//角色等级
	private int Price=1;//支付价格
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);   
        activity = this;
        // Passing this twice gives the SDK both the Context and the callback receiver; onCreate is
        // then forwarded by hand because the activity is already inside its own onCreate.
        JHApi.Init(this, this);
        JHApi.onCreate();

		findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PayParams payParams = new PayParams();
				payParams.setProductId(ProductId);
				// The order ID is 123456 followed by the current millisecond count, for example
				// "12345642" at 42 ms.
				payParams.setOrderID("123456"+System.currentTimeMillis());
				payParams.setPrice(Price);
				payParams.setProductName(ProductName);
				payParams.setRoleLevel(RoleLevel);
				payParams.setRoleId(RoleId);
				payParams.setRoleName(RoleName);
				payParams.setServerId(ServerId + "");
				payParams.setServerName(ServerName);
				JHApi.Pay(activity,payParams);
			}
		});

		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				JHApi.Login(activity);
			}
		});

		findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JHApi.Logout(activity);
			}
		});

		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JHApi.Exit(activity);
			}
		});

		findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitExtraData();
			}
		});


		//初始化SDK接口
		ServerApi.Init(this);

		//绑定事件
		findViewById(com.welvotec.ui.demo.R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two log tags mark which of the save or read buttons was pressed before the
				// matching ServerApi call runs.
				Log.d("JH-Server-Api", "00000000");
				toSave();
			}
		});

		findViewById(com.welvotec.ui.demo.R.id.read).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("JH-Server-Api", "1111111111");
				toRead();
			}
		});

	}

    @Override
    protected void onStart() {
        // Each lifecycle override calls the matching JHApi hook first and then super.
        JHApi.onStart();
        super.onStart();
    }
    
    @Override
    protected void onPause() {
    	JHApi.onPause();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
    	JHApi.onResume();
        super.onResume();
    }
    
    @Override
    public void onNewIntent(Intent data){
    	JHApi.onNewIntent(data);
        super.onNewIntent(data);
    }
    
    @Override
    protected void onStop() {
    	JHApi.onStop();
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	JHApi.onDestroy();
        super.onDestroy();
    }
    
    @Override
	protected void onRestart() {
    	JHApi.onRestart();
		super.onRestart();
	}
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	JHApi.onActivityResult(requestCode,resultCode,data);
		super.onActivityResult(requestCode,resultCode,data);
	}
    
    @Override
	public void onBackPressed() {
        // super runs after the SDK hook in every case, so back closes the activity; this differs
        // from the exit button, which waits for ExitResults.
        JHApi.onBackPressed();
		super.onBackPressed();

	}
    /*
    **提交角色信息
    */
    private void submitExtraData(){
		JHUserInfo data=new JHUserInfo();
		// Each setter returns the same JHUserInfo, which allows the chain; the data is then sent
		// under the event name createRole.
		data.setRoleName("令狐冲").setRoleId("JH12025500")
				.setRoleLevel(100).setBalanceName("元宝").setBalanceNumber(1000)
				.setPower(100000).setVip(3).setZoneId(231332)
				.setZoneName("光明顶").setCreateRoleTimestamp(231321313221L).
				setUpgradeRoleTimestamp(321313213123L);
		JHApi.UserGameInfo(this,"createRole",data);
    }
    /*
    **保存数据
    */
    public void toSave() {
        ServerApi.set(this, "testkey", "testValue", new ServerApi.SetListener() {

            @Override
            public void results(int type) {
                Toast.makeText(NewMainActivity.this, "保存结果：" + type, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /*
    **读取数据
    */
    public void toRead() {
        ServerApi.get(this, "testkey", new ServerApi.GetListener() {

            @Override
            public void results(String value) {
                Toast.makeText(NewMainActivity.this, "读取结果：" + value, Toast.LENGTH_SHORT).show();
            }
        });
    }

	@Override
	public void InitResults() {
		Log.e("kk0","初始化回调");
	}

	@Override
	public void LoginResults(boolean isSuccess, String userId, int state, String info) {
	}

	@Override
	public void LogoutResults() {
		Log.e("kk0","登出回调");
		// A logout reported by the SDK immediately starts a new login with the stored activity.
		JHApi.Login(activity);
	}

	@Override
	public void PayResults(int state, String info, String orderId) {
	}

	@Override
	public void ExitResults(boolean isExit) {
		// When isExit is true the activity closes and the process ends with status 0; when it is
		// false a confirmation dialog is shown instead.
		if(isExit){
			//直接退出游戏
			finish();
			System.exit(0);
		}else{
			  AlertDialog.Builder builder = new AlertDialog.Builder(NewMainActivity.this);
			  builder.setTitle("退出确认");
			  builder.setMessage("主公，现在还早，要不要再玩一会？");
			  builder.setCancelable(true);
			  // The positive button has an empty handler, so pressing it only dismisses the dialog
			  // and play continues; because the dialog is cancelable, back also dismisses it.
			  builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
			  	@Override
				public void onClick(DialogInterface dialog, int which) {
			  	}
			  });
			  builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
				  @Override
				  public void onClick(DialogInterface dialog, int which) {
					  // The neutral button quits the same way as the isExit path: it finishes the
					  // activity, then ends the process.
					  finish();
			  		  System.exit(0);
				  }
			  });
			  builder.show();
		}
	}
}
