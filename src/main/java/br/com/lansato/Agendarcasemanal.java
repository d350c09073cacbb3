/*
 * JPA entity whose only field, codrca, is its primary key; the table name defaults from the class.
 */
package br.com.lansato;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Agendarcasemanal {

    @Id
    private Long codrca;

    public Long getCodrca() {
        return codrca;
    }

    public void setCodrca(Long codrca) {
        this.codrca = codrca;
    }
}
