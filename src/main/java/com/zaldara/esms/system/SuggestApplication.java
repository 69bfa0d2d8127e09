package com.zaldara.esms.system;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.Suggest;

import java.util.List;

/**
 * Declares the suggestion service: suggestions can be created, updated, closed, deleted and paged,
 * and replies created, deleted and listed per suggestion.
 */
public interface SuggestApplication {
	public String createSuggest(Suggest suggest);
	
	public String update(Suggest suggest);
	
	public void close(Integer id);
	
	public void delete(Integer id);
	
	/**
	 * Lookup takes an extra opr string alongside the id.
	 */
	public Suggest getSuggest(String opr, Integer id);
	
	public List<Suggest> getSuggests(int cur_page, int PAGE_ROWS,Suggest suggest);

	public String createReply(Reply reply);
	
	public String delReply(int id);

	public List<ReplyWithAtt> getReply(int suggestid);
	
	/**
	 * Both counts take no filter, unlike getSuggests.
	 */
	public int getSuggestsRowCount();
	
	public int getSuggestsPageCount();
	
}
