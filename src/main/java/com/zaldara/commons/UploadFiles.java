/*
 * Stores uploaded files on disk, records each one as an Attache row through AttacheDAO, and
 * removes such rows along with their files. fileUpload builds a second instance from its arguments
 * and calls upload on it to validate and copy the files. It then calls dbSave on that same
 * instance, which reads the realPathName and fileSize lists that upload filled. deleteAttach reads
 * each stored path, removes the file and then the row. fileUpload, upload, dbSave and deleteAttach
 * report "success" or an HTML error string instead of throwing.
 */
package com.zaldara.commons;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.esms.util.DateUtils;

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

/*
*功能 ：上传附件文件并保存附件记录
*/

public class UploadFiles {
	/**
	 * Declared before daoAttache because field initializers run in source order, and daoAttache is
	 * fetched through this factory when the object is built.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
    private List<File> myFile;    //上传的文件
    private List<String> contentType;  //上传文件的mime-type
    private List<String> fileName;     //上传文件名
    private int fileSizeLimit = 5; //允许上传文件尺寸(M)
    private String fileTypeLimit = ".bat;.com;.dll;.exe;";           //禁止上传文件类型列表
    private String errMessage = "";            //若上传发生错误，返回错误信息
    private List<String> realPathName;       //上传完成后返回上传后的文件绝对路径
    private static final int BUFFER_SIZE = 16 * 1024;
    private String docPath = "c:\\upload\\";
    AttacheDAO daoAttache = (AttacheDAO)ejbfactory.getBeanDAO("AttacheDAO");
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
	
	public UploadFiles(){}
	
	public UploadFiles(List<File> myFile, List<String> fileName, List<String> contentType) {
		this.myFile = myFile;
		this.contentType = contentType;
		this.fileName = fileName;
	
	}

	public String fileUpload(Integer id,String usertype,String oper,List<File> myFile, List<String> fileName, List<String> contentType) {
		System.out.println("===================fileupload====");
		// The work runs on this new instance, so the lists passed in here are used rather than the
		// fields of the current object.
		UploadFiles uploadFile = new UploadFiles(myFile, fileName, contentType);
		if (fileName != null) {
			try {
				System.out.println("===================upload====");

				errMessage = uploadFile.upload();
				System.out.println("===================errMessage====" + errMessage);

				if (!errMessage.equals("success")) {
					return errMessage;
				}
				
				// dbSave has to follow a successful upload, since it reads the copied paths and
				// sizes at the same index as each name.
				errMessage = uploadFile.dbSave(id,usertype, oper);
		
				if (errMessage.equals("success")) {
					return "success";
				} else {
					return errMessage;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return errMessage;
			}
		}
		return "success";
	}
public String upload(){
		
		String fileExtName="";
	    if(fileName!=null){
	    	realPathName =new  ArrayList<String>();
	    	fileSize = new ArrayList<String>();
	    	
	    	for(int i=0;i<myFile.size();i++){
	    		File srcFile = myFile.get(i);
	    		System.out.println("===================fileupload=getAbsolutePath===="+srcFile.getAbsolutePath());
	    		FileInputStream fs = null;
	    		
	    		try {
					fs = new FileInputStream(srcFile);
					// Whole megabytes after integer division: 5,242,880 bytes gives 5 and passes
					// the default limit of 5, while 6,291,456 bytes gives 6 and is rejected.
					if (fs.available()/1024/1024 > fileSizeLimit) {
						errMessage="<li>文件上传错误:"+fileName.get(i)+"文件大小不能超过5M</li>";
						 return errMessage;
				     }
					
					fileSize.add((double)fs.available()/1024/1024+"M");
				}
	    		catch (FileNotFoundException e) {
					e.printStackTrace();
					errMessage="<li>文件上传错误:"+e.getMessage()+"</li>";
				    return errMessage;
				}	
	    		catch (IOException e) {
					e.printStackTrace();
					errMessage="<li>文件上传错误:"+e.getMessage()+"</li>";
				    return errMessage;
				}
	    		finally {
					if (fs != null) {
						try {
							fs.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
		    	fileExtName= getExtention(fileName.get(i))  ;
					
    	       // A plain substring search, so an extension is refused whenever its text, dot
    	       // included, appears in fileTypeLimit.
    	       if( fileExtName.length()>0 && fileTypeLimit.indexOf(fileExtName)>-1){
    	    	     errMessage="<li>文件上传错误:"+fileName.get(i)+"不在允许上传的文件类型之内</li>";
     				 return errMessage;	  
    	       }
		    	
	    	}
	   
	   
	    	// Copying begins only after every file has passed, so a rejected batch writes nothing;
	    	// a failed copy stops the loop and keeps the earlier copies.
	    	for(int i=0;i<myFile.size();i++){
	    		 File srcFile = myFile.get(i);
	    		  // Millisecond time plus the loop index, e.g. "123456789_0.doc", keeps names from
	    		  // one batch distinct even within one millisecond.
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

	public String dbSave(Integer id,String usertype,String oper){
	 
		Attache attache=null;
		 if(fileName!=null){
			try {
				// If upload has not run first, getRealPathName() is null and the resulting
				// exception becomes the error message below.
				for(int i=0;i<myFile.size();i++){
					attache = new Attache();
		  			attache.setUse_id(id);
		  			attache.setDoc_name(fileName.get(i));
		  			attache.setDoc_path(getRealPathName().get(i));
		  			attache.setDoc_size(getFileSize().get(i));
		  			// Every row gets the same id, type and operator, its own name, path and size,
		  			// and today's date as a SQL date.
		  			attache.setOper_date(DateUtils.convertToSqlDate(new Date()));
		  		    attache.setOperator(oper);
		  			attache.setUse_type(usertype);
		  			daoAttache.insertAttache(attache);		
				}
			} catch (Exception  e) {
				e.printStackTrace();
				errMessage="<li>文件上传异常</li>"+e.getMessage();
				return errMessage;	  		
			}
	    }

		return "success";	
	}
	//delete 
	public String deleteAttach(int[] delFiles){
	// Each stored path is read before its row is deleted so the file can still be found; a missing
	// file is skipped and its row is still deleted.
	String delFileName="";
    // A null array deletes nothing and reports success.
    if(delFiles!=null){
		try {
		   		for(int i=0;i<delFiles.length;i++){
		   		delFileName =daoAttache.getAttacheByID(delFiles[i]).getDoc_path();
		   		File file =null;
				file=new File(delFileName);
		   		if(file.exists()){
		   			file.delete();
		  		}		
		   		daoAttache.deleteAttache( delFiles[i]);
		  	}
		} catch (Exception  e) {
			// An exception stops the loop, leaving the earlier files and rows already removed.
			e.printStackTrace();
			errMessage="<li>文件删除异常</li>"+e.getMessage();
			return errMessage;	  		
	    }
    }
		return "success";
    }
	
	/**
	 * Copies src to dst through 16 KB buffers and turns any exception into an HTML error item.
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
	 * Returns the text from the last dot on, e.g. "x.tar.gz" gives ".gz", and "" when there is no
	 * dot.
	 */
	private  String getExtention(String fileName) { 
      int pos = fileName.lastIndexOf("."); 
      return pos>-1 ? fileName.substring(pos) : ""; 
	}

}
