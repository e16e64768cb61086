/*
 * Volley POST that builds a multipart/form-data body by hand to upload one file or a list of files
 * along with text parameters. The constructor used sets isSingleFile, and getBody follows that
 * choice. The body is written into a ByteArrayOutputStream as text parts, then file parts, then
 * the closing boundary, all split by one random boundary that getBodyContentType also advertises.
 * Replies are parsed and tagged as HttpRequest does and go to HttpManager's MyHttpResponse; errors
 * go to the HttpErrorListener given to the base Request.
 */
package com.priteria.communitycollection.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.priteria.communitycollection.bean.FileEntity;
import com.priteria.communitycollection.log.PLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description： 解决图片上传的网络请求
 */
public class MultipartRequest extends Request<JSONObject> {

	private HttpManager.MyHttpResponse mListener;
	private Map<String, String> mParams;// 参数
	private FileEntity mFileEntity;
	private final String MULTIPART_FORM_DATA = "multipart/form-data";
	/**
	 * Made once per instance from a random UUID; the same value must appear in the body parts and
	 * in getBodyContentType, or the server cannot split the parts.
	 */
	private final String BOUNDARY = "---------" + UUID.randomUUID().toString();
	private final String NEW_LINE = "\r\n";
	/**
	 * Charset for every header, parameter and boundary string; file bytes are written unchanged.
	 */
	private Charset mCharSet = Charset.defaultCharset();
	private boolean isSingleFile = false;
	private List<FileEntity> mFileEntityList;
	private int type;

	public MultipartRequest(String url, int _type,Map<String, String> params,
			Charset charSet, FileEntity fileEntity,
			HttpManager.MyHttpResponse listener, HttpErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		mParams = params;
		mCharSet = charSet;
		mFileEntity = fileEntity;
		mListener = listener;
		isSingleFile = true;
		type = _type;
	}

	public MultipartRequest(String url, int _type, Map<String, String> params, Charset charSet,
			List<FileEntity> fileEntityList,
			HttpManager.MyHttpResponse listener, HttpErrorListener errorListener) {
		super(Method.POST, url, errorListener);

		mParams = params;
		mCharSet = charSet;
		mFileEntityList = fileEntityList;
		mListener = listener;
		isSingleFile = false;
		type = _type;
	}

	public MultipartRequest(String url,int _type, Map<String, String> params,
			List<FileEntity> fileEntityList,
			HttpManager.MyHttpResponse listener, HttpErrorListener errorListener) {
		this(url, _type, params, Charset.defaultCharset(), fileEntityList, listener, errorListener);
	}

	public MultipartRequest(String url,int _type, Map<String, String> params,
			FileEntity fileEntity, HttpManager.MyHttpResponse listener, HttpErrorListener errorListener) {
		this(url, _type, params, Charset.defaultCharset(), fileEntity, listener, errorListener);
	}

    @Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		PLog.d("[MultipartRequest] ------> parseNetworkResponse");
		try {
			String jsonString = new String(response.data, "UTF-8");
			JSONObject responeJSON = new JSONObject(jsonString);
			
			// Same tagging as HttpRequest: type + 0x10000000, and the request tag as seq, so
			// HttpManager can find the result class and the message the reply belongs to.
			responeJSON.put("type", type + 0x10000000);
			responeJSON.put("seq", this.getTag());
			return Response.success(responeJSON,HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		mListener.onResponse(response);
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// Picks the single-file builder or the list builder according to which constructor ran;
		// the body is rebuilt on every call.
		return isSingleFile ? singleFileUp() : multipleFileUp();
	}

	/**
	 * 多文件上传
	 * 
	 * @return
	 * @throws AuthFailureError
	 */
	private byte[] multipleFileUp() throws AuthFailureError {
		// With no parameters and no files, the base Request body is used; it is built from
		// getParams(), which is not overridden here, so no body is sent.
		if ((mParams == null || mParams.size() == 0)
				&& (mFileEntityList == null || mFileEntityList.size() == 0)) {
			return super.getBody();
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (mParams != null && mParams.size() > 0) {
			paramsFormat(bos); // 参数格式化
		}
		if (mFileEntityList != null && mFileEntityList.size() > 0) {
			for (FileEntity fileEntity : mFileEntityList) {
				fileFormat(bos, fileEntity); // 文件格式化
			}
		}
		// The closing boundary is written even when only parameters or only files were added.
		endLine(bos);
		return bos.toByteArray();
	}

	/**
	 * 单文件上传
	 * 
	 * @return
	 * @throws AuthFailureError
	 */
	private byte[] singleFileUp() throws AuthFailureError {
		if ((mParams == null || mParams.size() == 0) && mFileEntity == null) {
			return super.getBody();
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (mParams != null && mParams.size() > 0) {
			paramsFormat(bos); // 参数格式化
		}
		if (mFileEntity != null) {
			fileFormat(bos, mFileEntity); // 文件格式化
		}
		endLine(bos);

		return bos.toByteArray();
	}

	/**
	 * 结尾
	 * 
	 * @param bos
	 */
	private void endLine(ByteArrayOutputStream bos) {
		// Produces --BOUNDARY--\r\n, the terminator that follows the last part.
		StringBuilder endLine = new StringBuilder().append("--").append(BOUNDARY)
				.append("--").append(NEW_LINE);
		try {
			bos.write(endLine.toString().getBytes(mCharSet));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes one file part: a boundary line, a Content-Disposition with the field name and file
	 * name, a Content-Type with the MIME type and charset name, a blank line, the raw file bytes,
	 * then CRLF.
	 */
	private void fileFormat(ByteArrayOutputStream bos, FileEntity fileEntity) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("--").append(BOUNDARY).append(NEW_LINE);
		stringBuilder.append("Content-Disposition: form-data; name=\"")
				.append(fileEntity.mName).append("\"")
				.append(";filename=\"")
				.append(fileEntity.mFileName).append("\"")
				.append(NEW_LINE);
		stringBuilder.append("Content-Type: ").append(fileEntity.mMime)
				.append(";charset=").append(mCharSet).append(NEW_LINE);
		stringBuilder.append(NEW_LINE);
		try {
			bos.write(stringBuilder.toString().getBytes(mCharSet)); // 文件头
			if (fileEntity != null) {
				bos.write(fileEntity.getFileBytes()); // 文件内容
			}
			bos.write(NEW_LINE.getBytes(mCharSet));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 参数格式化
	 * 
	 * @param bos
	 *            输出流
	 */
	private void paramsFormat(ByteArrayOutputStream bos) {
		// Writes one part per parameter, so a=1 gives --BOUNDARY\r\nContent-Disposition:
		// form-data; name="a"\r\n\r\n1\r\n. All parts are built in one StringBuilder and written
		// at once, and a null value is written as the text null.
		StringBuilder stringBuilder = new StringBuilder();
		Set<String> set = mParams.keySet();
		Iterator<String> it = set.iterator();
		while (it.hasNext()) {
			String paramName = it.next();
			String paramValue = mParams.get(paramName);
			stringBuilder.append("--").append(BOUNDARY).append(NEW_LINE);
			stringBuilder.append("Content-Disposition: form-data; name=\"")
					.append(paramName).append("\"").append(NEW_LINE);
			stringBuilder.append(NEW_LINE);
			stringBuilder.append(paramValue).append(NEW_LINE);
		}
		try {
			bos.write(stringBuilder.toString().getBytes(mCharSet));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getBodyContentType() {
		return MULTIPART_FORM_DATA + ";boundary=" + BOUNDARY;
	}

}
