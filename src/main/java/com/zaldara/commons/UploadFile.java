/*
 * Checks a batch of uploaded files and copies them into docPath. upload first walks every file and
 * rejects the batch if one is over fileSizeLimit megabytes or has a blocked extension, recording
 * each size on the way. Only when all files pass does a second loop copy them under time-stamped
 * names and collect the new paths in realPathName. The outcome comes back as "success" or as an
 * HTML list item holding the error.
 */
package com.zaldara.commons;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
检查并复制上传的文件到docPath目录
*/

public class UploadFile {
    private List<File> myFile;    //上传的文件
    private List<String> contentType;  //上传文件的mime-type
    private List<String> fileName;     //上传文件名
    /**
     * The limit is compared against whole megabytes, so a 5.9 MB file of 6,186,598 bytes gives 5
     * after integer division and passes the default of 5.
     */
    private int fileSizeLimit=5;              //允许上传文件尺寸(M)
    /**
     * Matched by a plain substring search, so an extension is blocked whenever its text, dot
     * included, appears anywhere in this string.
     */
    private String fileTypeLimit =".bat;.com;.dll;.exe;";           //禁止上传文件类型列表
    private String errMessage ="";            //若上传发生错误，返回错误信息
    private List<String>  realPathName;       //上传完成后返回上传后的文件绝对路径
    private static final int BUFFER_SIZE = 16 * 1024;
    private String docPath ="d:\\upload\\";
    private List<String> fileSize;
    
	public List<String> getFileSize() {
		return fileSize;
	}
	public void setFileSize(List<String> fileSize) {
		this.fileSize = fileSize;
	}
	public List<String> getRealPathName() {
		return realPathName;
	}
	public void setRealPathName(List<String> realPathName) {
		this.realPathName = realPathName;
	}
	public List<String> getFileName() {
		return fileName;
	}
	public void setFileName(List<String> fileName) {
		this.fileName = fileName;
	}
	public int getFileSizeLimit() {
		return fileSizeLimit;
	}
	public void setFileSizeLimit(int fileSizeLimit) {
		this.fileSizeLimit = fileSizeLimit;
	}
	
	public UploadFile(List<File> myFile,List<String> fileName,List<String> contentType){
		this.myFile =myFile;
		this.contentType =contentType;
		this.fileName =fileName; 
	}
	public UploadFile(List<File> myFile,List<String> fileName,int fileSizeLimit,String fileTypeLimit){
		this.myFile =myFile;
		this.contentType =contentType;
		this.fileName =fileName;
		this.fileSizeLimit =fileSizeLimit;
		// A null list falls back to the default blocked extensions instead of turning the check
		// off.
		this.fileTypeLimit =fileTypeLimit != null ? fileTypeLimit : this.fileTypeLimit;
	}
	public String upload(){
		String fileExtName="";
	    // With no names, nothing is checked or copied and "success" comes back, leaving
	    // realPathName and fileSize as they were.
	    if(fileName!=null){
	    	realPathName =new  ArrayList<String>();
	    	fileSize = new ArrayList<String>();
	    	
	    	// fileName is read at each position of myFile, so it needs at least as many entries.
	    	for(int i=0;i<myFile.size();i++){
	    		File srcFile = myFile.get(i);
	    		FileInputStream fs = null;
	    		try {
					fs = new FileInputStream(srcFile);
					if (fs.available()/1024/1024 > fileSizeLimit) {
						 errMessage="<li>文件上传错误:"+fileName.get(i)+"文件大小不能超过5M</li>";
						 return errMessage;
				     }
					
					// Each size is kept as megabytes with a fraction; for example, 524,288 bytes
					// gives "0.5M".
					fileSize.add((double)fs.available()/1024/1024+"M");
				} catch (FileNotFoundException e) {
					errMessage="<li>文件上传错误:"+e.getMessage()+"</li>";
				    return errMessage;
				} catch (IOException e) {
					e.printStackTrace();
					errMessage="<li>文件上传错误:"+e.getMessage()+"</li>";
				    return errMessage;
				} finally {
					if (fs != null) {
						try {
							fs.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
		    	fileExtName= getExtention(fileName.get(i))  ;
		    	
    	       if( fileExtName.length()>0 && fileTypeLimit.indexOf(fileExtName)>-1){
    	    	     errMessage="<li>文件上传错误:"+fileName.get(i)+"不在允许上传的文件类型之内</li>";
     				 return errMessage;	  
    	       }
		    	
	    	}
	   
	   
	    	// Copying starts only after every file has passed the checks, so a rejected batch
	    	// writes nothing, while a failed copy keeps the files already written.
	    	for(int i=0;i<myFile.size();i++){
	    		 File srcFile = myFile.get(i);
	    		 // Milliseconds plus the index keep names in one batch apart even within one
	    		 // millisecond, e.g. "123456789_0.pdf" and "123456789_1.pdf".
	    		 String  destFileName =new Date().getTime()+"_"+i+getExtention(fileName.get(i))  ;
	    		 File destFile = new File(docPath+destFileName);
	    		 errMessage = copy(srcFile, destFile);
	    		 if (!errMessage.equals("success")) {
	    		 	return errMessage;
	    		 }
	    		 realPathName.add(docPath+destFileName);

			 }
	    }
     return "success";
	}
	/**
	 * Streams src to dst in 16 KB chunks and reports any exception as an HTML error item instead
	 * of throwing.
	 */
	private static String copy(File src, File dst) { 
	       
		try{ 
	  	   InputStream in = null; 
	       OutputStream out = null; 
	    	  try { 
    	               in = new BufferedInputStream(new FileInputStream(src), BUFFER_SIZE); 
    	               out = new BufferedOutputStream(new FileOutputStream(dst), BUFFER_SIZE); 
    	               byte[] buffer = new byte[BUFFER_SIZE]; 
    	               int len;
    	              while ((len = in.read(buffer)) > 0) { 
                           out.write(buffer, 0, len); 
                          } 
  	                } 
  	             finally { 
   		          if (null != in) { 
                            in.close(); 
          			}
  		          if (null != out) { 
                            out.close(); 
                        }

        	     }
	      }catch(Exception e){e.printStackTrace(); return "<li>文件上传错误:"+e.getMessage()+"</li>"; }
	       return "success";
	}

	/**
	 * Returns the text from the last dot onward, so "a.b.pdf" gives ".pdf" and a name without a
	 * dot gives "".
	 */
	private  String getExtention(String fileName) { 
      int pos = fileName.lastIndexOf("."); 
      return pos>-1 ? fileName.substring(pos) : ""; 
	}

}
