/*
 * Declares the post-group service; lookups, creation, updates, batch deletion and paging all take
 * the acting User, except getAllPostGroups and getPostGroupById.
 */
package com.zaldara.esms.system;

import com.zaldara.ejb.bean.sys.PostGroup;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

public interface PostGroupApplication {

	public List<PostGroup> getPostGroups(User user);

	/**
	 * Members of the group identified by nodeId come back as a single String, not a list.
	 */
	public String getPostGroupMembers(User user, String nodeId);

	public List<PostGroup> getAllPostGroups();

	public PostGroup createPostGroup(PostGroup postGroup, User user);

	/**
	 * The ids to delete arrive as one String rather than an array.
	 */
	public void deleteBatchPostGroups(String ids,User user);
	
	public List<PostGroup> getPageList(int pageindex,int pagesize,PostGroup post,User loginuser);

	public PostGroup getPostGroupById(int id);
	
	public PostGroup updatePostGroup(PostGroup post,User user);
	
	/**
	 * The member changes are passed as two strings, memberids and delmemberids.
	 */
	public PostGroup updatePostGroupMembers(PostGroup post,User user,String memberids,String delmemberids);
}
