/*
 * Demo screen that drives the U8 SDK. onCreate initializes the SDK through u8Init, registers
 * listeners and wires five buttons to pay, login, logout, exit and role-data submission. Results
 * come back through the DefaultU8SDKListener built in getU8SDKListener, which parses the init and
 * login JSON and shows toasts for payment outcomes. Each lifecycle event is passed to U8SDK before
 * the framework's own handling, and back presses go to the SDK's exit flow when it supports one.
 * It also initializes ServerApi, then writes and reads one key-value pair, reporting both results
 * in toasts.
 */
package com.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jh.game.sdk.ServerApi;
import com.u8.sdk.DefaultU8SDKListener;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.welvotec.ui.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * SDK集成demo入口
 * 
 */
public class MainActivity extends Activity {
	
	/**
	 * Set in onCreate and used as the Context for toasts inside the SDK callbacks, where this
	 * refers to the anonymous listener instead of the activity.
	 */
	private Activity activity;
	/**
	 * These fixed sample values are copied into every payment and role-data request; ServerId is
	 * an int and is turned into a string for PayParams.
	 */
	private int ServerId=1001;//服务器ID
	private String RoleId="1001001";//角色ID
	private String RoleName="令狐冲";//角色名称
	private String ProductName="钻石";//商品名称
	private String ServerName="笑傲江湖";//服务器名称
	private String ProductId="test001" ; //商品ID 
	private int RoleLevel=99;//角色等级
	private int Price=100;//支付价格
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);   
        activity = this;
        // Runs first, so the SDK is initialized and its result listener is set before any button
        // can trigger a call.
        this.u8Init(this);
        
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PayParams payParams = new PayParams();
				payParams.setProductId(ProductId);
				// The order ID is the prefix 123456 followed by the current millisecond count, so
				// at 42 ms the ID is "12345642".
				payParams.setOrderID("123456"+System.currentTimeMillis());
				payParams.setPrice(Price);
				payParams.setProductName(ProductName);
				payParams.setRoleLevel(RoleLevel);
				payParams.setRoleId(RoleId);
				payParams.setRoleName(RoleName);
				payParams.setServerId(ServerId + "");
				payParams.setServerName(ServerName);
				U8Pay.getInstance().pay(payParams);
			}
		});
        
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				login();
			}
		});
        
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginOut();
			}
		});
        
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				U8User.getInstance().exit();
			}
		});
        
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitExtraData();
			}
		});
        
        // This second listener is registered after u8Init; its onLogout logs the floating-window
        // logout callback and at once starts a new login.
        DefaultU8SDKListener listener = new DefaultU8SDKListener(){

			@Override
			public void onLogout() {
				Log.e("kk", "收到浮点登录回调");
				U8User.getInstance().login();
			}

        	
        };
    
        U8SDK.getInstance().setSDKListener(listener);


        //初始化SDK接口
        ServerApi.Init(this);

        // Writes testkey=testValue and then asks for it back; both results arrive through
        // listeners, and the read is issued without waiting for the save result.
        toSave();
        toRead();

    }
    
    public void login(){
    	// Login is posted through the SDK's main-thread runner, so this method can be called from
    	// any thread.
    	U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().login();
			}
		});
    }
    
    public void loginOut(){
    	U8User.getInstance().logout();
    }
    
    public void Info(){
    	 //提交角色信息
        UserExtraData data = new UserExtraData();
        // Sends data type 3 with a fixed money amount of 1000, and the int role level 99 becomes
        // the string "99".
        data.setDataType(3);
    	data.setMoneyNum(1000);
    	data.setRoleLevel(RoleLevel+""); 
    	data.setRoleID(RoleId); 
    	data.setRoleName(RoleName); 
    	data.setServerID(ServerId); 
    	data.setServerName(ServerName); 
    	U8User.getInstance().submitExtraData(data);
    }
    
    public void switchUser(){
    	U8User.getInstance().switchLogin();
    }

    /**
     * Builds the result listener that u8Init registers; each override handles one kind of SDK
     * outcome.
     */
    private IU8SDKListener getU8SDKListener(){
    		return new DefaultU8SDKListener(){
				  @Override
				  public void onInitResult(InitResult result){
					  // obj starts empty, so if parsing throws, its length stays 0 and neither the
					  // success handler nor the failure handler runs.
					  JSONObject obj = new JSONObject();
						try {
							obj = (JSONObject) new JSONTokener(result.getExtension()).nextValue();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (obj.length() > 0) {
			  			    // initCode defaults to 0 when it is missing. So {"initCode":1} reaches
			  			    // onInitSuccess, while {"errorMessage":"x"} with no code goes to
			  			    // onInitFail and shows the toast x.
			  			    int initCode = obj.optInt("initCode", 0);//1为初始化成功
			  			      if (initCode == 1) {
			  			    	onInitSuccess(obj);	
			  			      }else{
			  			    	onInitFail(obj);
			  			      }
			  				}

				  }
				  
				  @Override
				  public void onLoginResult(String result){
					  super.onLoginResult(result);
					//登陆成功后的回调
					  Log.e("U8SDK","result:" + result);
					  try {
	                        // Reads uid and key from the login JSON into locals. getString throws
	                        // when either key is absent, which lands in the catch, and that only
	                        // prints the trace.
	                        JSONObject json = new JSONObject(result);
	                         String userId = json.getString("uid");
	                         String userToken = json.getString("key");
	                  } catch (JSONException e) {
	                        e.printStackTrace();
	                  }
				  }
				  
				  @Override
				  public void onLogout(){
			  	      super.onLogout();
			  	      //切换或者注销
					  Log.e("U8SDK","activity on receive onLogout");
			    }
			    
			    @Override
			    public void onPayResult(PayResult result){
			    	String code = result.getRetCode();
			    	// Only these three return codes show a toast, each adding the result extension
			    	// as the order number; any other code shows nothing.
			    	switch (code) {
					case "sucess":
						Toast.makeText(activity, "订购成功，订单号："+result.getExtension(), Toast.LENGTH_SHORT).show();
						break;
					case "quit":
						Toast.makeText(activity, "订购取消，订单号："+result.getExtension(), Toast.LENGTH_SHORT).show();
						break;
					case "fail":
						Toast.makeText(activity, "订购失败，订单号："+result.getExtension(), Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
			    }
			    
			    @Override
			    public void onSwitchAccount(){
		    	    super.onSwitchAccount();
		    	    Log.e("U8SDK","activity on receive onSwitchAccount");
		    	  }
		    	
		    	
		    	@Override
		    	public void onSwitchAccount(String username){
		    	  //切换帐号返回
		    	  super.onSwitchAccount(username);
		    	}
		    };
    }
    
	private void onInitFail(JSONObject obj) {
		// optString returns a default instead of throwing when errorMessage is absent, so a failed
		// init still shows a toast.
		String errorMessage = obj.optString("errorMessage");
		Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
	}
	private void onInitSuccess(JSONObject obj) {
		
	}
	private void getChannel(){
		U8Pay.getInstance().getChannelInfo();
	}
	
     //U8SDK 初始化
    private void u8Init(final Activity activity){

    	// The listener is set before init so the init result has a receiver; onCreate is then
    	// forwarded by hand because the activity is already inside its own onCreate.
    	U8SDK.getInstance().setSDKListener(this.getU8SDKListener());
    	U8SDK.getInstance().init(this); 
    	U8SDK.getInstance().onCreate();
    }

     // U8SDK 支付
    private void u8Pay(PayParams payParams){
    	U8Pay.getInstance().pay(payParams);
    }
    
    @Override
    protected void onStart() {
        // Each lifecycle override forwards the event to U8SDK first and then calls super, keeping
        // the SDK in step with the activity.
        U8SDK.getInstance().onStart();
        super.onStart();
    }
    
    @Override
    protected void onPause() {
    	U8SDK.getInstance().onPause();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
    	U8SDK.getInstance().onResume();
        super.onResume();
    }
    
    @Override
    public void onNewIntent(Intent data){
    	U8SDK.getInstance().onNewIntent(data);
        super.onNewIntent(data);
    }
    
    @Override
    protected void onStop() {
    	U8SDK.getInstance().onStop();
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	U8SDK.getInstance().onDestroy();
        super.onDestroy();
    }
    
    @Override
	protected void onRestart() {
    	U8SDK.getInstance().onRestart();
		super.onRestart();
	}
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Every activity result is forwarded to the SDK, whatever the request code, before the
    	// default handling.
    	U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
    
    @Override
	public void onBackPressed() {
		// The SDK's exit handles back when it supports "exit"; otherwise back closes the screen as usual.
		if(U8User.getInstance().isSupport("exit")){
			//在主线程上执行
			U8SDK.getInstance().runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					U8User.getInstance().exit();
				}
			});
		}else{
			super.onBackPressed();
		}
	}
    /*
    **提交扩展数据
    */
    private void submitExtraData(){
    	// Only the server name field of data is filled, and it carries the whole JSON string; the
    	// other UserExtraData fields keep their defaults.
    	UserExtraData data = new UserExtraData();
        JSONObject extraData = new JSONObject();

        try {
            extraData.put("type", "test");
            extraData.put("zoneid", "1");
            extraData.put("zonename", "test");
            extraData.put("roleid", 1);
            extraData.put("rolename", "test");
            extraData.put("professionid", "test");
            extraData.put("profession", "test");
            extraData.put("gender", "test");
            extraData.put("professionroleid", 1);
            extraData.put("professionrolename", "test");
            extraData.put("rolelevel", "");
            extraData.put("power", 1);
            extraData.put("vip", 1);
            extraData.put("balanceid", "test");
            extraData.put("balancename", "test");
            extraData.put("balancenum", "test");
            extraData.put("partyid", "test");
            extraData.put("partyname", "test");
            extraData.put("partyroleid", "");
            extraData.put("partyrolename", "test");
            // Putting roleid a second time replaces the earlier entry; both values are 1, so the
            // JSON holds a single roleid of 1.
            extraData.put("roleid", 1);
            extraData.put("intimacy",1);
            extraData.put("nexusid", 1);
            extraData.put("nexusname", "test");
            extraData.put("listid", 1);
            extraData.put("listname", "test");
            extraData.put("num", 1);
            extraData.put("coin", 1);
            extraData.put("cost", "test");
           
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //扩展数据以JSON形式放入服务器名称字段提交
        data.setServerName(extraData.toString());
    
    	U8User.getInstance().submitExtraData(data);
    }
    /*
    **保存数据
    */
    public void toSave() {
        // The listener reports an int result type, which the toast shows unchanged.
        ServerApi.set(this, "testkey", "testValue", new ServerApi.SetListener() {

            @Override
            public void results(int type) {
                Toast.makeText(MainActivity.this, "保存结果：" + type, Toast.LENGTH_SHORT).show();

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
                // String concatenation turns a null value into the text "null" in the toast.
                Toast.makeText(MainActivity.this, "读取结果：" + value, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
