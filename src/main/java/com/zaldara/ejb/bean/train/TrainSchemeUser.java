/*
 * Maps a row of train_scheme_user_t that enrols a User in a TrainSchemeDept with a status of its
 * own, so a scheme reaches its trainees through scheme, then department link, then user.
 */
package com.zaldara.ejb.bean.train;

import com.zaldara.ejb.bean.sys.User;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** A trainee of a scheme's department (goes with it); status '1' is active. */
@Entity
@Table(name = "train_scheme_user_t")
public class TrainSchemeUser implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String status;

	/**
	 * The column is named staffnum, but with no referencedColumnName it holds the primary key of
	 * User.
	 */
	@ManyToOne
	@JoinColumn(name = "staffnum")
	private User user;

	/**
	 * Deleting the department link row removes these rows in the database, so deleting a scheme
	 * clears its department links and then their trainees in one chain.
	 */
	@ManyToOne
	@JoinColumn(name = "trainschemedept_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private TrainSchemeDept trainSchemeDept;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public TrainSchemeDept getTrainSchemeDept() {
		return trainSchemeDept;
	}

	public void setTrainSchemeDept(TrainSchemeDept trainSchemeDept) {
		this.trainSchemeDept = trainSchemeDept;
	}
}
