/*
 * Runs one HTTP POST for a subclass and reports the outcome through a ResultCallback. execute
 * builds a fresh client and post, lets doPost fill the form fields, and encodes them as a UTF-8
 * form body. It then sends the request either on the calling thread or on a new thread. The
 * response goes to the subclass's doResponse, which fills the inherited ApiResult fields, and any
 * failure goes to doException with a reason code. notifyResult then delivers status, message and
 * result, either directly or, in async mode, as Handler messages to the thread that called
 * execute.
 */
package com.renronor.sdk.android.codes;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class ApiRequest extends ApiResult
{
  protected String sUrl;

  protected HttpClient mHttpClient;
  protected HttpPost mHttpPost;

  /**
   * Set by each execute call; decides whether notifyResult posts through the handler or calls the
   * callback directly.
   */
  private boolean async;
  private ResultCallback callback;

  public ApiRequest(String sUrl)
  {
    this.sUrl = sUrl;
  }

  public void setEntity(List<NameValuePair> nameValuePairs)
  {
    // An empty list leaves the post without a body.
    if (nameValuePairs.size() > 0)
    {
      UrlEncodedFormEntity entity = null;
      try
      {
        entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
        mHttpPost.setEntity(entity);
      }
      catch (UnsupportedEncodingException e)
      {
        // This failure goes through handleExceptionLocally, which calls the callback on the
        // current thread, not through the handler.
        handleExceptionLocally(e, ApiResult.STATUS_ENCODE_ERROR);
      }
    }
  }

  /**
   * doException fills status and message first, then the callback runs synchronously; with a token
   * the message becomes token;message, e.g. token "abc" and message "bad" give "abc;bad".
   */
  protected void handleExceptionLocally(Exception e, int reasonType)
  {
    doException(e, reasonType);
    if (callback != null)
      if (this.getT() != null)
        callback.onResult(this.getS(), this.getT() + ";" + getM(), this.getResult());
      else
        callback.onResult(this.getS(), getM(), this.getResult());
  }

  /**
   * Each call replaces the client, post, async flag and callback, so these fields are shared with
   * any earlier request on the same instance that is still running.
   */
  public void execute(boolean async, ResultCallback callback)
  {
    this.async = async;
    this.callback = callback;

    mHttpClient = new DefaultHttpClient();
    mHttpPost = new HttpPost(sUrl);

    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
    // doPost must fill the list before setEntity encodes it, and setEntity needs the mHttpPost
    // created just above.
    doPost(nameValuePairs);
    setEntity(nameValuePairs);

    if (async)
    {
      // The no-argument Handler binds to the Looper of the thread calling execute, so that thread
      // must have a Looper and is where the async callback runs; it is created before the worker
      // starts so notifyResult can find it.
      handler = new CallbackHandler();
      handler.callback = this.callback;

      new Thread()
      {
        @Override
        public final void run()
        {
          sendRequest();
        }
      }.start();
    }
    else
    {
      // Synchronous mode blocks the caller until the response is handled and the callback has
      // returned.
      sendRequest();
    }
  }

  private void sendRequest()
  {
    try
    {
      mHttpClient.execute(mHttpPost, new ResponseHandler<Integer>()
      {
        @Override
        public Integer handleResponse(HttpResponse httpresp) throws ClientProtocolException, IOException
        {
          return process(httpresp);
        }

        private Integer process(HttpResponse httpresp) throws ClientProtocolException, IOException
        {
          try
          {
            doResponse(httpresp);
            notifyResult();
          }
          catch (Exception e)
          {
            // Any exception thrown while handling the response becomes STATUS_RESPONSE_FAILED and
            // is reported through handleError; the returned integer is not used.
            handleError(e, ApiResult.STATUS_RESPONSE_FAILED);
          }
          return 0;
        }
      });
    }
    catch (ClientProtocolException e)
    {
      handleError(e, ApiResult.STATUS_NET_ERROR);
    }
    catch (IOException e)
    {
      handleError(e, ApiResult.STATUS_IO_ERROR);
    }
    catch (Exception e)
    {
      handleError(e, ApiResult.STATUS_FAILED);
    }
  }

  /**
   * Failures take the same reporting path as success: the subclass sets status and message, then
   * notifyResult delivers them.
   */
  private void handleError(Exception e, int reasonType)
  {
    doException(e, reasonType);
    notifyResult();
  }

  //override if api data post
  public void doPost(List<NameValuePair> nameValuePairs)
  {
  }

  /****************************************************
   * callback from onResult/Bundle
   ****************************************************/

  private CallbackHandler handler;

  /**
   * Only op 2 reaches the callback; ops 1 and 3 are accepted and ignored.
   */
  final class CallbackHandler extends Handler
  {
    private ResultCallback callback;

    @Override
    public final void handleMessage(Message msg)
    {
      super.handleMessage(msg);

      Bundle responseData = msg.getData();
      if (responseData != null)
      {
        // op 2 carries the result, op 3 marks the end
        switch (responseData.getInt("com.renronor.action.op"))
        {
        // Reads back the keys written by notifyResult; the data key is carried in the bundle but
        // not read here.
        case 2:
          if (callback != null)
            callback.onResult(responseData.getInt("com.renronor.action.status"), responseData.getString("com.renronor.action.message"), (Serializable) responseData.get("com.renronor.action.result"));
          break;
        case 1:
          break;
        case 3:
          break;
        }
      }
    }
  }

  /**
   * In async mode two messages are queued in order, op 2 with the result and then op 3 as the end
   * marker, so the callback runs later on the handler's thread; otherwise the callback runs right
   * here on the sending thread.
   */
  private void notifyResult()
  {
    if (async)
    {
      Message msg = new Message();
      Bundle b = new Bundle();
      b.putInt("com.renronor.action.op", 2);
      b.putInt("com.renronor.action.status", this.getS());
      if (this.getT() != null)
        b.putString("com.renronor.action.message", this.getT() + ";" + getM());
      else
        b.putString("com.renronor.action.message", getM());
      b.putString("com.renronor.action.data", this.getD());
      // The result must be Serializable to fit into the Bundle.
      b.putSerializable("com.renronor.action.result", this.getResult());
      msg.setData(b);
      handler.sendMessage(msg);

      Message msgDone = new Message();
      Bundle bd = new Bundle();
      bd.putInt("com.renronor.action.op", 3);
      msgDone.setData(bd);
      handler.sendMessage(msgDone);
    }
    else
    {
      if (callback != null)
      {
        if (this.getT() != null)
          callback.onResult(this.getS(), this.getT() + ";" + getM(), this.getResult());
        else
          callback.onResult(this.getS(), getM(), this.getResult());
      }
    }
  }

  /****************************************************
   * below methods should be override
   ****************************************************/
  protected abstract void doResponse(HttpResponse httpresp) throws Exception;

  /**
   * Must set status and message from the exception and reasonType; it runs before every failure
   * notification, whether local or from the network.
   */
  protected abstract void doException(Exception e, int reasonType);
}
