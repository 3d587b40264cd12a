// App branches of CallbackDispatcher with no caller, cut out verbatim; not compiled: kind 7 (an older InfoEmpresaActivity observer; the screen sets its title itself and has no banner view) and kind 15 (the list callback of a search screen; search.ListSearchActivity loads and returns its list itself).
import br.com.ralsano.pedemenuapp.views.InfoEmpresaActivity
import selecao.SelecaoActivity
import selecao.SelecaoClickListener
            7 -> {
                if (company != null) {
                    val activity = b as InfoEmpresaActivity
                    activity.w()?.Q(company.nomeFantasia)
                    val creator = Picasso.get().load(company.bannerUrl)
                    creator.into(activity.bind.d as ImageView)
                }
                return
            }
            7 -> {
                c(p1 as Company?)
                return Unit
            }
            15 -> {
                val list = p1 as List<*>
                val activity = b as SelecaoActivity
                val adapter = activity.createAdapter(list)
                activity.adapter = adapter
                adapter.listener = SelecaoClickListener(activity)
                (activity.bind.recycler as RecyclerView).adapter = adapter
                (activity.bind.progress as LinearProgressIndicator).b()
                return Unit
            }
