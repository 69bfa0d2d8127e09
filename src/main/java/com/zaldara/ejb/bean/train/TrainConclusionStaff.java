/*
 * Maps one row of train_conclusion_staff_t, tied many-to-one to a TrainScheme through
 * trainscheme_id.
 */
package com.zaldara.ejb.bean.train;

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

/** A staff conclusion of a training scheme; goes with its scheme. */
@Entity
@Table(name = "train_conclusion_staff_t")
public class TrainConclusionStaff implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@ManyToOne
	@JoinColumn(name = "trainscheme_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private TrainScheme trainscheme;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public TrainScheme getTrainscheme() {
		return trainscheme;
	}

	public void setTrainscheme(TrainScheme trainscheme) {
		this.trainscheme = trainscheme;
	}
}
